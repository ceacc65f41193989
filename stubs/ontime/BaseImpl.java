// Stand-in for androidx.core's TypefaceCompatBaseImpl (used by TypefaceCompat.java); compile-only.
package ontime;

public class BaseImpl extends TypefaceCompatImpl {
}
