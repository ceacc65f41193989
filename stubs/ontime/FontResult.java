// Stand-in for androidx.core's FontsContractCompat.TypefaceResult (used by TypefaceCompat.java); compile-only.
package ontime;

import android.graphics.Typeface;

public final class FontResult {
    public Typeface typeface;
    public int status;
}
