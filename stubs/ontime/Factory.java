// Stand-in for a Dagger Factory as shaded in Play services (renamed) (used by ProviderFactory.java); compile-only.
package ontime;

public interface Factory<T> extends Provider<T> {
}
