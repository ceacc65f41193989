// Stand-in for the type of wh4.f, which the source does not name (an obfuscated Play services ads internal) (used by AdLoader.java); compile-only.
package ontime;

public interface FlagReader {
    <T> T a(rv0<T> flag);
}
