// Stand-in for a Play services ads adapter callback (renamed) (used by AdLoaderAdapter.java); compile-only.
package ontime;

public class AdapterCallback {
    public AdapterCallback(AdapterWrapper adapterWrapper) {
    }
}
