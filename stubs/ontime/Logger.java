// Stand-in for a Play services ads logger (renamed) (used by AppIndexingConsumer.java); compile-only.
package ontime;

public final class Logger {
    public static void logError(String message) {
    }
}
