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

@SuppressLint("NewApi") public abstract class TypefaceCompat {
    /**
     * Holds at most 16 typefaces, keyed by package, resource id and style.
     */
    public final static LruCache<String, Typeface> fontCache = new LruCache<>(16);
    public static TypefaceCompatImpl  strategy;

    static {
        // The strategy is chosen once, at class load, from the SDK level. On 24 and 25 it falls
        // back to BaseImpl when Api24Impl's private method is missing.
        if (Build.VERSION.SDK_INT >= 29) {
            strategy = new Api29Impl();
        } else if (Build.VERSION.SDK_INT >= 28) {
            strategy = new Api28Impl();
        } else if (Build.VERSION.SDK_INT >= 26) {
            strategy = new Api26Impl();
        } else {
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
        // The key has the form "<package>-<id>-<style>".
        return resources.getResourcePackageName(id) + '-' + id + '-' + style;
    }

    public static Typeface loadFontFromResource(final Context context, final Resources resources, int id, final String path, int style) {
        Typeface typeface = strategy.loadFromResource(context, resources, id, path, style);
        if (typeface != null) {
            // Only successful loads are cached. A null result is retried on the next call.
            fontCache.put(createCacheKey(resources, id, style), typeface);
        }
        return typeface;

    }

    public static Typeface loadFont(Context context, FontRequest request, Resources resources, int id, int style, FontCallback callback, Handler handler, boolean isBlocking) {
        Typeface createFromResourcesFontFile;
        loaded: {
            if (request instanceof ProviderFontRequest) {
                ProviderFontRequest providerFontRequest = (ProviderFontRequest) request;
                // In blocking mode this blocks only when fetchFlag is 0. A non-blocking call with
                // a callback never blocks, but one without a callback still does.
                boolean shouldBlockForFetch = true;
                if (isBlocking) {
                    shouldBlockForFetch = providerFontRequest.fetchFlag == 0;
                } else if (callback != null) {
                    shouldBlockForFetch = false;
                }
                // The timeout applies only in blocking mode. -1 selects the synchronous fetch with
                // no timeout.
                int timeoutMs = isBlocking ? providerFontRequest.timeoutMs : -1;
                FontSpec spec = providerFontRequest.providerSpec;
                String key = spec.identifier + "-" + style;
                createFromResourcesFontFile = FontCache.cache.get(key);
                if (createFromResourcesFontFile != null) {
                    if (callback != null) {
                        callback.onFontLoaded(createFromResourcesFontFile);
                    }
                } else if (shouldBlockForFetch && timeoutMs == -1) {
                    FontResult result = FontCache.getFontSync(context, spec, style);
                    if (callback != null) {
                        int status = result.status;
                        if (status == 0) {
                            callback.onFontResult(result.typeface, handler);
                        } else {
                            callback.onFontError(status, handler);
                        }
                    }
                    createFromResourcesFontFile = result.typeface;
                } else {
                    FontLoadTask task = new FontLoadTask(context, spec, style, key);
                    createFromResourcesFontFile = null;
                    if (shouldBlockForFetch) {
                        try {
                            // If interrupted while waiting, this returns null and nothing is
                            // cached.
                            createFromResourcesFontFile = FontCache.worker.postAndWait(task, timeoutMs).typeface;
                        } catch (InterruptedException e) {
                            // Interrupted while waiting: no typeface.
                        }
                    } else {
                        CallbackReply reply = callback == null ? null : new CallbackReply(callback, handler);
                        // Only the first asynchronous request for a key posts a fetch, and later
                        // ones join its reply list. A request without a callback registers no
                        // list, so a later request posts its own fetch.
                        synchronized (FontCache.lock) {
                            CompactMap<String, ArrayList<Reply<FontResult>>> pending = FontCache.pendingReplies;
                            ArrayList<Reply<FontResult>> replies = pending.getOrDefault(key, null);
                            if (replies != null) {
                                // A fetch for this key is already running.
                                if (reply != null) {
                                    replies.add(reply);
                                }
                                break loaded;
                            }
                            if (reply != null) {
                                ArrayList<Reply<FontResult>> list = new ArrayList<>();
                                list.add(reply);
                                pending.put(key, list);
                            }
                        }
                        FontFetchWorker worker = FontCache.worker;
                        PendingRepliesCallback repliesCallback = new PendingRepliesCallback(key);
                        // Handler() binds to the calling thread's Looper, so this path needs a
                        // thread that has one.
                        Handler callingHandler = new Handler();
                        worker.post(new PostAndReplyTask(worker, task, callingHandler, repliesCallback));
                    }
                }
            } else {
                createFromResourcesFontFile = strategy.createFromFontFamilyResource(context, (ResourceFontRequest) request, resources, style);
                if (callback != null) {
                    if (createFromResourcesFontFile != null) {
                        callback.onFontResult(createFromResourcesFontFile, handler);
                    } else {
                        // A failed font family resource is reported with error code -3.
                        callback.onFontError(-3, handler);
                    }
                }
            }
        }
        // The asynchronous paths leave this null, so only a typeface obtained in this call is
        // cached.
        if (createFromResourcesFontFile != null) {
            fontCache.put(createCacheKey(resources, id, style), createFromResourcesFontFile);
        }
        return createFromResourcesFontFile;
    }
}
