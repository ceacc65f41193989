// Stand-in for a Play services ads adapter holder (renamed) (used by AdLoaderAdapter.java); compile-only.
package ontime;

public class AdapterWrapper {
    public Object adapter;
    public Object listener;
    public String name;
}
