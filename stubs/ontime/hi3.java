// Stand-in for an obfuscated Play services ads internal (a future) (used by AdLoader.java); compile-only.
package ontime;

public interface hi3<V> {
}
