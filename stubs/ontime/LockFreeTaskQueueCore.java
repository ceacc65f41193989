// Stand-in for kotlinx-coroutines' LockFreeTaskQueueCore, whose state is private (used by LockFreeTaskQueue.java); compile-only.
package ontime;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class LockFreeTaskQueueCore<E> {
    public static final AtomicLongFieldUpdater<LockFreeTaskQueueCore> stateUpdater = AtomicLongFieldUpdater.newUpdater(LockFreeTaskQueueCore.class, "_state$internal");
    public static final Object REMOVE_FROZEN = new Object();
    public static final Companion Companion = new Companion();
    public volatile long _state$internal;
    public final int mask;
    public final AtomicReferenceArray<Object> array;
    public final boolean singleConsumer;

    /**
     * There is no check that capacity is a power of two within the maximum mask, which
     * kotlinx-coroutines' constructor enforces.
     */
    public LockFreeTaskQueueCore(int capacity, boolean singleConsumer) {
        this.mask = capacity - 1;
        this.array = new AtomicReferenceArray<>(capacity);
        this.singleConsumer = singleConsumer;
    }

    public static LockFreeTaskQueueCore removeSlowPath(LockFreeTaskQueueCore core, int oldHead, int newHead) {
        throw new UnsupportedOperationException();
    }

    public int addLast(E element) {
        throw new UnsupportedOperationException();
    }

    public LockFreeTaskQueueCore<E> next() {
        throw new UnsupportedOperationException();
    }

    public static final class Companion {
        public long updateHead(long state, int newHead) {
            return (state & ~0x3fffffffL) | newHead;
        }
    }

    public static final class Placeholder {
    }
}
