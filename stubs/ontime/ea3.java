// Stand-in for an obfuscated Play services ads internal (used by AdLoader.java); compile-only.
package ontime;

public interface ea3 {
    ga3 b(hi3<?> future);
}
