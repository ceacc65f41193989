// Stand-in for a Play services ads ad-fetcher interface (renamed) (used by AdFetcherImpl.java); compile-only.
package ontime;

public interface AdFetcher<T> {
    ListenableFuture<T> fetchAd(AdUnitRequest adUnitRequest, AdRequestParams adRequestParams);

    boolean hasAdUnit(AdUnitRequest adUnitRequest, AdRequestParams adRequestParams);
}
