// Stand-in for an obfuscated Play services ads internal (used by AdLoader.java); compile-only.
package ontime;

public class wh4 {
    public static wh4 j;
    public FlagReader f;
}
