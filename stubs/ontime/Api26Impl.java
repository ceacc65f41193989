// Stand-in for androidx.core's TypefaceCompatApi26Impl (used by TypefaceCompat.java); compile-only.
package ontime;

public class Api26Impl extends TypefaceCompatImpl {
}
