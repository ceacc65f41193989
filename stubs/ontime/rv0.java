// Stand-in for an obfuscated Play services ads internal (a flag) (used by AdLoader.java); compile-only.
package ontime;

public class rv0<T> {
}
