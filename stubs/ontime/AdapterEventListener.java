// Stand-in for a Play services ads adapter event listener (renamed) (used by AdLoaderAdapter.java); compile-only.
package ontime;

public class AdapterEventListener {
    public AdapterEventListener(MediationAdapterWrapper adapter) {
    }
}
