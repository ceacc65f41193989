// Stand-in for androidx.core's package-private TypefaceCompatBaseImpl (used by TypefaceCompat.java); compile-only.
package ontime;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;

/**
 * Both methods throw, whereas TypefaceCompatBaseImpl loads and returns a Typeface.
 */
public class TypefaceCompatImpl {
    public Typeface loadFromResource(Context context, Resources resources, int id, String path, int style) {
        throw new UnsupportedOperationException();
    }

    public Typeface createFromFontFamilyResource(Context context, FontFamilyFilesResourceEntry entry, Resources resources, int style) {
        throw new UnsupportedOperationException();
    }
}
