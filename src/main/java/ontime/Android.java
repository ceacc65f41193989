/*
 * Detects once, at class load, whether the code runs on a real Android runtime by probing two
 * classes by name: one only the platform provides, and the Robolectric test runner.
 */
package ontime;

public abstract class Android {

    public static final Class<?> memoryClass;
    public static final boolean isRobolectric;

    static {
        Class<?> cls;
        Class<?> cls2 = null;
        // Any failure to load, including linkage errors, leaves the class as null rather than
        // aborting static initialisation.
        try {
            cls = Class.forName("libcore.io.Memory");
        } catch (Throwable unused) {
            cls = null;
        }
        memoryClass = cls;
        try {
            cls2 = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable unused2) {
        }
        isRobolectric = cls2 != null;
    }

    // True on a real Android runtime, false when running under Robolectric.
    public static boolean isOnAndroidDevice() {
        return memoryClass != null && !isRobolectric;
    }
}
