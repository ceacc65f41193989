// Stand-in for the Play services ads logger (renamed) (used by AdLoaderAdapter.java); compile-only.
package ontime;

public final class AdLog {
    public static void logError(String message, Throwable error) {
    }
}
