// Stand-in for Play services' shaded Guava AbstractFuture (renamed) (used by AdFetcherImpl.java); compile-only.
package ontime;

import java.util.concurrent.Executor;

public abstract class FutureBase {
    public abstract void addListener(Runnable listener, Executor executor);
}
