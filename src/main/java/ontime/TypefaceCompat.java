/*
 * Loads typefaces for font resources and keeps each non-null result in an LRU cache of 16 entries.
 * A strategy chosen once from the SDK level in the static initializer does the platform work.
 * Provider requests first check FontCache.cache, then fetch synchronously, wait on
 * FontCache.worker with a timeout, or post an asynchronous fetch whose callbacks gather in
 * FontCache.pendingReplies under FontCache.lock, so simultaneous requests for one key share a
 * fetch.
 */
package ontime;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.content.res.FontResourcesParserCompat.FamilyResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.ProviderResourceEntry;
import androidx.core.content.res.ResourcesCompat.FontCallback;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.SelfDestructiveThread.ReplyCallback;

@SuppressLint("NewApi") public abstract class TypefaceCompat {
    public final static LruCache<String, Typeface> fontCache = new LruCache<>(16);
    public static TypefaceCompatImpl  strategy;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            strategy = new Api29Impl();
        } else if (Build.VERSION.SDK_INT >= 28) {
            strategy = new Api28Impl();
        } else if (Build.VERSION.SDK_INT >= 26) {
            strategy = new Api26Impl();
        } else {
            // On API 24 and 25 Api24Impl is used only when its reflected private method was found;
            // otherwise, and below 24, BaseImpl.
            boolean api24Usable = false;
            if (Build.VERSION.SDK_INT >= 24) {
                Method privateMethod = Api24Impl.privateMethod;
                if (privateMethod == null) {
                    Log.w("TypefaceCompatApi24Impl",
                            "Unable to collect necessary private methods.Fallback to legacy implementation.");
                }
                api24Usable = privateMethod != null;
            }
            if (api24Usable) {
                strategy = new Api24Impl();
            } else {
                strategy = new BaseImpl();
            }
        }
    }

    public static String createCacheKey(Resources resources, int id, int style) {
        // Package app, id 42 and style 1 give app-42-1.
        return resources.getResourcePackageName(id) + '-' + id + '-' + style;
    }

    public static Typeface loadFontFromResource(final Context context, final Resources resources, int id, final String path, int style) {
        // A null typeface is returned without being cached.
        Typeface typeface = strategy.loadFromResource(context, resources, id, path, style);
        if (typeface != null) {
            fontCache.put(createCacheKey(resources, id, style), typeface);
        }
        return typeface;

    }

    /**
     * Returns the typeface when it is available within this call and null when it can arrive only
     * through callback or a fetch for the key is already pending.
     */
    public static Typeface loadFont(Context context, FamilyResourceEntry request, Resources resources, int id, int style, FontCallback callback, Handler handler, boolean isBlocking) {
        Typeface createFromResourcesFontFile;
        loaded: {
            if (request instanceof ProviderResourceEntry) {
                ProviderResourceEntry providerFontRequest = (ProviderResourceEntry) request;
                // In blocking mode this blocks only for fetch strategy 0. A non-blocking call with
                // a callback never blocks, but one without a callback still does.
                boolean shouldBlockForFetch = true;
                if (isBlocking) {
                    shouldBlockForFetch = providerFontRequest.getFetchStrategy() == FontResourcesParserCompat.FETCH_STRATEGY_BLOCKING;
                } else if (callback != null) {
                    shouldBlockForFetch = false;
                }
                // Non-blocking calls use the infinite value, so they never take the timed-wait
                // branch.
                int timeoutMs = isBlocking ? providerFontRequest.getTimeout() : FontResourcesParserCompat.INFINITE_TIMEOUT_VALUE;
                FontRequest spec = providerFontRequest.getRequest();
                // Identifier abc with style 2 gives abc-2; this key indexes FontCache and differs
                // from the fontCache key built at the end.
                String key = spec.getIdentifier() + "-" + style;
                createFromResourcesFontFile = FontCache.cache.get(key);
                // A cached font is reported through onFontRetrieved on the current thread, not
                // through handler.
                if (createFromResourcesFontFile != null) {
                    if (callback != null) {
                        callback.onFontRetrieved(createFromResourcesFontFile);
                    }
                } else if (shouldBlockForFetch && timeoutMs == FontResourcesParserCompat.INFINITE_TIMEOUT_VALUE) {
                    FontResult result = FontCache.getFontSync(context, spec, style);
                    if (callback != null) {
                        int status = result.status;
                        if (status == FontsContractCompat.FontRequestCallback.RESULT_OK) {
                            callback.callbackSuccessAsync(result.typeface, handler);
                        } else {
                            callback.callbackFailAsync(status, handler);
                        }
                    }
                    createFromResourcesFontFile = result.typeface;
                } else {
                    FontLoadTask task = new FontLoadTask(context, spec, style, key);
                    createFromResourcesFontFile = null;
                    // Reached for a blocking call with a finite timeout; interruption leaves the
                    // result null.
                    if (shouldBlockForFetch) {
                        try {
                            createFromResourcesFontFile = FontCache.worker.postAndWait(task, timeoutMs).typeface;
                        } catch (InterruptedException e) {
                            // Interrupted while waiting: no typeface.
                        }
                    } else {
                        // Asynchronous path: this call returns null and the typeface reaches
                        // callers only through the replies.
                        CallbackReply reply = callback == null ? null : new CallbackReply(callback, handler);
                        synchronized (FontCache.lock) {
                            SimpleArrayMap<String, ArrayList<ReplyCallback<FontResult>>> pending = FontCache.pendingReplies;
                            ArrayList<ReplyCallback<FontResult>> replies = pending.getOrDefault(key, null);
                            if (replies != null) {
                                // A fetch for this key is already running.
                                if (reply != null) {
                                    replies.add(reply);
                                }
                                // Leaving the block skips posting a second fetch and returns null.
                                break loaded;
                            }
                            // With no callback nothing is recorded, so a later request for the
                            // same key posts its own fetch.
                            if (reply != null) {
                                ArrayList<ReplyCallback<FontResult>> list = new ArrayList<>();
                                list.add(reply);
                                pending.put(key, list);
                            }
                        }
                        FontFetchWorker worker = FontCache.worker;
                        PendingRepliesCallback repliesCallback = new PendingRepliesCallback(key);
                        // A Handler built without a Looper argument binds to the calling thread's
                        // Looper, so this path needs a thread that has one.
                        Handler callingHandler = new Handler();
                        worker.post(new PostAndReplyTask(worker, task, callingHandler, repliesCallback));
                    }
                }
            } else {
                // A null result is reported as FAIL_REASON_FONT_LOAD_ERROR through handler.
                createFromResourcesFontFile = strategy.createFromFontFamilyResource(context, (FontFamilyFilesResourceEntry) request, resources, style);
                if (callback != null) {
                    if (createFromResourcesFontFile != null) {
                        callback.callbackSuccessAsync(createFromResourcesFontFile, handler);
                    } else {
                        callback.callbackFailAsync(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR, handler);
                    }
                }
            }
        }
        // The asynchronous and already-pending paths arrive here with null, so only typefaces
        // obtained within this call are cached.
        if (createFromResourcesFontFile != null) {
            fontCache.put(createCacheKey(resources, id, style), createFromResourcesFontFile);
        }
        return createFromResourcesFontFile;
    }
}
