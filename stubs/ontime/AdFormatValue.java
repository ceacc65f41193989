// Stand-in for the type of RequestFactory.format, which the source does not name (Play services ads) (used by AdLoaderAdapter.java); compile-only.
package ontime;

public class AdFormatValue {
    public int value;
}
