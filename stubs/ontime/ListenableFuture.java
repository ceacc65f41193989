// Stand-in for Play services' shaded Guava ListenableFuture (renamed) (used by AdFetcherImpl.java, AdFetcher.java, FutureUtils.java); compile-only.
package ontime;

public interface ListenableFuture<V> {
}
