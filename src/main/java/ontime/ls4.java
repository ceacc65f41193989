package ontime;

public abstract class ls4 {

    public static final Class<?> a;
    public static final boolean b;

    static {
        Class<?> cls;
        Class<?> cls2 = null;
        try {
            // This class exists only on an Android runtime. Any lookup failure, even a linkage
            // error, leaves a null instead of failing class init.
            cls = Class.forName("libcore.io.Memory");
        } catch (Throwable unused) {
            cls = null;
        }
        a = cls;
        try {
            // Only its presence matters; any failure counts as absent.
            cls2 = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable unused2) {
        }
        b = cls2 != null;
    }

    // True on a real Android runtime, false when running under Robolectric.
    public static boolean a() {
        return a != null && !b;
    }
}
