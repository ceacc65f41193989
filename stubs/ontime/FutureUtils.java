// Stand-in for Play services' shaded Guava Futures helpers (renamed) (used by AdFetcherImpl.java); compile-only.
package ontime;

import java.util.concurrent.Executor;

public final class FutureUtils {
    public static <V> ListenableFuture<V> immediateFuture(V value) {
        throw new UnsupportedOperationException();
    }

    public static <O> ListenableFuture<O> transformAsync(ListenableFuture<?> input, AdLoadFunction function, Executor executor) {
        throw new UnsupportedOperationException();
    }
}
