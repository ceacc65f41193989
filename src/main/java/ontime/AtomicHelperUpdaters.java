/*
 * Atomic helper for AbstractFuture that performs its compare-and-set and lazy writes through
 * AtomicReferenceFieldUpdater instances supplied by the caller. Each method forwards to exactly
 * one updater. casWaiters, casValue and casNext act on fields of the future. lazySetNext and
 * lazySetThread act on fields of a Waiter node. The updaters must target the right fields in this
 * order, because the constructor only stores them.
 */
package ontime;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicHelperUpdaters extends AtomicHelper {
    public final AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater;
    public final AtomicReferenceFieldUpdater<AbstractFuture, Waiter> nodeNextUpdater;
    public final AtomicReferenceFieldUpdater<AbstractFuture, Object> nodeValueUpdater;
    public final AtomicReferenceFieldUpdater<AbstractFuture, Listener> nodeWaitersUpdater;
    public final AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater;

    /**
     * Parameter order differs from field declaration order: thread, Waiter.next, future next,
     * future waiters, then future value. Callers must pass the updaters in that order.
     */
    public AtomicHelperUpdaters(AtomicReferenceFieldUpdater<Waiter, Thread> atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater<Waiter, Waiter> atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater<AbstractFuture, Waiter> atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater<AbstractFuture, Listener> atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater<AbstractFuture, Object> atomicReferenceFieldUpdater5) {
        super(null);
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.nodeNextUpdater = atomicReferenceFieldUpdater3;
        this.nodeWaitersUpdater = atomicReferenceFieldUpdater4;
        this.nodeValueUpdater = atomicReferenceFieldUpdater5;
    }

    @Override
    public boolean casWaiters(AbstractFuture<?> future, Listener expected, Listener update) {
        // Returns true only if the future's waiters field still held expected, the same identity,
        // and was swapped to update.
        return this.nodeWaitersUpdater.compareAndSet(future, expected, update);
    }

    @Override
    public boolean casValue(AbstractFuture<?> future, Object expected, Object update) {
        return this.nodeValueUpdater.compareAndSet(future, expected, update);
    }

    @Override
    public boolean casNext(AbstractFuture<?> future, Waiter expected, Waiter update) {
        return this.nodeNextUpdater.compareAndSet(future, expected, update);
    }

    @Override
    public void lazySetNext(Waiter waiter, Waiter next) {
        // lazySet is an ordered store without a full fence, so another thread may see the new link
        // later. That delay only matters to readers that do not go through a later CAS or volatile
        // read.
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public void lazySetThread(Waiter waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }
}
