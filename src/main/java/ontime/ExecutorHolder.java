/*
 * Bundles an executor, a scheduler and a deferred ServiceConfig with an on/off flag. The static
 * start method then hands the holder to a StartRunnable on the shared background executor.
 */
package ontime;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorHolder {
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public final DeferredValue<ServiceConfig> provider;
    /**
     * Volatile so a change made on one thread is seen by the background work without locking;
     * starts out true.
     */
    public volatile boolean enabled = true;

    public ExecutorHolder(Executor executor, ScheduledExecutorService scheduler, DeferredValue<ServiceConfig> provider) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.provider = provider;
    }

    public static void start(ExecutorHolder holder) {
        // Fails on the caller's thread, before anything is queued, when the holder is null.
        Objects.requireNonNull(holder);
        ThreadPools.backgroundExecutor.execute(new StartRunnable(holder));
    }
}
