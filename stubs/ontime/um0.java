// Stand-in for an obfuscated Play services ads internal (a logger) (used by DelegatingService.java, ParcelableForwarder.java); compile-only.
package ontime;

public final class um0 {
    public static void R2(String message, Throwable error) {
    }
}
