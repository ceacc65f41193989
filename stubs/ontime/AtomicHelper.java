// Stand-in for AbstractFuture's private AtomicHelper (used by AtomicHelperUpdaters.java); compile-only.
package ontime;

public abstract class AtomicHelper {
    public AtomicHelper(Object unused) {
    }

    public abstract boolean casWaiters(AbstractFuture<?> future, Listener expected, Listener update);

    public abstract boolean casValue(AbstractFuture<?> future, Object expected, Object update);

    public abstract boolean casNext(AbstractFuture<?> future, Waiter expected, Waiter update);

    public abstract void lazySetNext(Waiter waiter, Waiter next);

    public abstract void lazySetThread(Waiter waiter, Thread thread);
}
