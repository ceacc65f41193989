// Stand-in for androidx.core's FontsContractCompat font-fetch state (used by TypefaceCompat.java); compile-only.
package ontime;

import java.util.ArrayList;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.provider.FontRequest;
import androidx.core.provider.SelfDestructiveThread.ReplyCallback;

public final class FontCache {
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);
    public static final Object lock = new Object();
    public static final SimpleArrayMap<String, ArrayList<ReplyCallback<FontResult>>> pendingReplies = new SimpleArrayMap<>();
    public static FontFetchWorker worker;

    public static FontResult getFontSync(Context context, FontRequest request, int style) {
        // Always throws here, while androidx.core fetches the font and returns its result.
        throw new UnsupportedOperationException();
    }
}
