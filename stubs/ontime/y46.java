// Stand-in for an obfuscated Play services ads internal (a Dagger provider) (used by DeferredProvider.java); compile-only.
package ontime;

public interface y46<T> extends Provider<T> {
}
