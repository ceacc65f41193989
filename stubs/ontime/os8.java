// Stand-in for kotlinx-coroutines' LockFreeTaskQueueCore, obfuscated, whose state is private (used by ls8.java); compile-only.
package ontime;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class os8<E> {
    public static final AtomicLongFieldUpdater<os8> f = AtomicLongFieldUpdater.newUpdater(os8.class, "_state$internal");
    public static final Object g = new Object();
    public static final ms8 h = new ms8();
    public volatile long _state$internal;
    public final int a;
    public final AtomicReferenceArray<Object> b;
    public final boolean d;

    public os8(int capacity, boolean singleConsumer) {
        this.a = capacity - 1;
        this.b = new AtomicReferenceArray<>(capacity);
        this.d = singleConsumer;
    }

    public static os8 a(os8 core, int oldHead, int newHead) {
        throw new UnsupportedOperationException();
    }

    public int b(E element) {
        throw new UnsupportedOperationException();
    }

    public os8<E> e() {
        throw new UnsupportedOperationException();
    }
}
