// Stand-in for the font-fetch Callable of androidx.core's FontsContractCompat.getFontSync (used by TypefaceCompat.java); compile-only.
package ontime;

import java.util.concurrent.Callable;

import android.content.Context;

import androidx.core.provider.FontRequest;

public final class FontLoadTask implements Callable<FontResult> {
    private final Context context;
    private final FontRequest request;
    private final int style;
    private final String key;

    public FontLoadTask(Context context, FontRequest request, int style, String key) {
        this.context = context;
        this.request = request;
        this.style = style;
        this.key = key;
    }

    @Override
    public FontResult call() {
        FontResult result = FontCache.getFontSync(context, request, style);
        if (result.typeface != null) {
            FontCache.cache.put(key, result.typeface);
        }
        return result;
    }
}
