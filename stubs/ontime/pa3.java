// Stand-in for an obfuscated Play services ads internal (task stages) (used by AdLoader.java); compile-only.
package ontime;

public enum pa3 {
    SERVER_TRANSACTION,
    RENDERER
}
