// Stand-in for an obfuscated Play services ads internal (used by AdLoader.java); compile-only.
package ontime;

public class r41<I, O> {
    public r41(Object engine, String name, m41 inputConverter, m41 outputConverter) {
    }

    public Object b(I input) {
        throw new UnsupportedOperationException();
    }
}
