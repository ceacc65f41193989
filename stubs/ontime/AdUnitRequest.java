// Stand-in for a Play services ads request type (renamed) (used by AdFetcherImpl.java, AdLoaderAdapter.java); compile-only.
package ontime;

public class AdUnitRequest {
    public AdRequestSource source;
}
