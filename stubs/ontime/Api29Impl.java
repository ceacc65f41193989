// Stand-in for androidx.core's TypefaceCompatApi29Impl (used by TypefaceCompat.java); compile-only.
package ontime;

public class Api29Impl extends TypefaceCompatImpl {
}
