// Stand-in for a Play services ads request parameters type (renamed) (used by AdFetcherImpl.java, AdLoaderAdapter.java); compile-only.
package ontime;

public class AdRequestParams {
    public AdUnitInfo adUnitInfo;
    public Object adapterConfig;
}
