// Stand-in for the type of er5.e, which the source does not name (an obfuscated Play services ads internal) (used by DeferredProvider.java); compile-only.
package ontime;

public interface ComponentFunction {
    Object a(hs5 value);
}
