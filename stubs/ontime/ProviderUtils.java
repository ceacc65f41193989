// Stand-in for a Dagger provider helper as shaded in Play services (renamed) (used by ProviderHolder.java); compile-only.
package ontime;

public final class ProviderUtils {
    public static <T> Provider<T> memoize(FactoryProvider<T> provider) {
        throw new UnsupportedOperationException();
    }
}
