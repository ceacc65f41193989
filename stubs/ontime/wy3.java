// Stand-in for an obfuscated Play services ads internal (a Dagger factory) (used by WrapperProvider.java); compile-only.
package ontime;

public interface wy3<T> extends Provider<T> {
}
