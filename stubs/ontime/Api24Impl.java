// Stand-in for androidx.core's TypefaceCompatApi24Impl (used by TypefaceCompat.java); compile-only.
package ontime;

import java.lang.reflect.Method;

public class Api24Impl extends TypefaceCompatImpl {
    public static Method privateMethod;
}
