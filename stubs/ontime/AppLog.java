// Stand-in for a Play services ads logger (renamed) (used by AttestationTokenPutter.java); compile-only.
package ontime;

public final class AppLog {
    public static void error(String message, Throwable error) {
    }
}
