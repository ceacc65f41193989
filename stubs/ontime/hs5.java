// Stand-in for an obfuscated Play services ads internal (used by DeferredProvider.java); compile-only.
package ontime;

public class hs5 {
    public hs5(er5 component, rr5 runtime) {
    }
}
