// Stand-in for a Play services executor holder (renamed) (used by ExecutorHolder.java, ResultProvider.java); compile-only.
package ontime;

import java.util.concurrent.Executor;

public final class ThreadPools {
    public static Executor backgroundExecutor;
    public static Executor mainExecutor;
}
