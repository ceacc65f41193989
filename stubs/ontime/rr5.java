// Stand-in for an obfuscated Play services ads internal (used by DeferredProvider.java, hs5.java); compile-only.
package ontime;

public class rr5 {
    public static int g;
}
