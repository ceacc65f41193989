// Stand-in for androidx.core's TypefaceCompatApi28Impl (used by TypefaceCompat.java); compile-only.
package ontime;

public class Api28Impl extends TypefaceCompatImpl {
}
