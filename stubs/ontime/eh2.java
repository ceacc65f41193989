// Stand-in for an obfuscated Play services ads internal (used by AdLoader.java); compile-only.
package ontime;

public class eh2 implements jh3<Object, Object> {
    public eh2(zg2 parser) {
    }

    @Override
    public Object a(Object input) {
        throw new UnsupportedOperationException();
    }
}
