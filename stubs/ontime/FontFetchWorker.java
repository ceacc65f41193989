// Stand-in for androidx.core's SelfDestructiveThread, whose post(Runnable) is private (used by TypefaceCompat.java); compile-only.
package ontime;

import java.util.concurrent.Callable;

public abstract class FontFetchWorker {
    public abstract <T> T postAndWait(Callable<T> callable, int timeoutMillis) throws InterruptedException;

    public abstract void post(Runnable runnable);
}
