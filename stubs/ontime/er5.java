// Stand-in for an obfuscated Play services ads internal (used by DeferredProvider.java, hs5.java); compile-only.
package ontime;

public class er5 {
    public ComponentFunction e;
}
