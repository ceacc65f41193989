// Stand-in for an obfuscated Play services ads internal (a Dagger provider) (used by WrapperProvider.java); compile-only.
package ontime;

public interface hz3<T> extends Provider<T> {
}
