// Stand-in for an obfuscated Play services ads internal (used by AdLoader.java); compile-only.
package ontime;

public class ch2 implements jh3<Object, Object> {
    public ch2(zg2 parser, qg4 config) {
    }

    @Override
    public Object a(Object input) {
        throw new UnsupportedOperationException();
    }
}
