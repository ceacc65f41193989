// Stand-in for a Play services ads mediation adapter wrapper (renamed) (used by AdLoaderAdapter.java, AdapterEventListener.java); compile-only.
package ontime;

public class MediationAdapterWrapper {
    public MediationAdapter delegate;
}
