// Stand-in for a Play services ads Dagger factory interface (renamed) (used by AppOpenAdKeyProvider.java, ResultProvider.java, ViewProvider.java); compile-only.
package ontime;

public interface ValueProvider<T> extends Provider<T> {
}
