// Stand-in for kotlin-reflect's FqName (used by SubpackageArrayProvider.kt, BuiltIns.java); compile-only.
package ontime;

public final class FqName {
    public FqName(String fqName) {
    }
}
