// Stand-in for a Play services ads async load step (renamed) (used by AdFetcherImpl.java); compile-only.
package ontime;

public class AdLoadFunction {
    public AdLoadFunction(AdFetcherImpl fetcher, AdRequestParams adRequestParams, AdUnitRequest adUnitRequest, AdLoadTracker tracker) {
    }
}
