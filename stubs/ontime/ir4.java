// Stand-in for an obfuscated Play services Phenotype flag base (used by DoubleFlag.java); compile-only.
package ontime;

public abstract class ir4<T> {
    protected ir4(nr4 source, String name, T defaultValue, boolean flag, Object unused) {
    }

    public abstract T a(Object obj);

    public final String c() {
        throw new UnsupportedOperationException();
    }
}
