package ontime;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.internal.Intrinsics;

public class ls8<E> {
    public static final AtomicReferenceFieldUpdater a = AtomicReferenceFieldUpdater.newUpdater(ls8.class, Object.class, "_cur$internal");
    public volatile Object _cur$internal;

    public ls8(boolean singleConsumer) {
        // The first core holds 8 slots. When it fills, later cores replace it.
        this._cur$internal = new os8<>(8, singleConsumer);
    }

    public final boolean a(E element) {
        Intrinsics.checkNotNullParameter(element, "element");
        while (true) {
            os8 core = (os8) this._cur$internal;
            int result = core.b(element);
            // 0 means added. 1 means this core is closed, so move on to the next and retry. 2
            // means the queue rejects the element.
            if (result == 0) {
                return true;
            }
            if (result == 1) {
                // Losing this CAS is fine: another thread already moved to the next core.
                a.compareAndSet(this, core, core.e());
            } else if (result == 2) {
                return false;
            }
        }
    }

    public final E b() {
        while (true) {
            os8 core = (os8) this._cur$internal;
            Object result;
            while (true) {
                long state = core._state$internal;
                result = null;
                // This bit marks a frozen core. Move on to its successor and retry.
                if ((0x1000000000000000L & state) != 0L) {
                    result = os8.g;
                    break;
                }
                ms8 companion = os8.h;
                // Low 30 bits of the state hold the head index, the next 30 bits the tail index.
                int head = (int) ((0x3fffffffL & state) >> 0);
                int mask = core.a;
                // Head and tail in the same slot means the queue is empty, which yields null.
                if (((int) ((0xfffffffc0000000L & state) >> 30) & mask) == (head & mask)) {
                    break;
                }
                Object element = core.b.get(mask & head);
                // A null slot is claimed but not yet written. When d is false, re-read and retry;
                // otherwise return null.
                if (element == null) {
                    if (!core.d) {
                        continue;
                    }
                } else if (!(element instanceof ns8)) {
                    // The head wraps after 30 bits, e.g. 0x3fffffff + 1 becomes 0.
                    int newHead = head + 1 & 0x3fffffff;
                    if (!os8.f.compareAndSet(core, state, companion.a(state, newHead))) {
                        if (!core.d) {
                            continue;
                        }
                        os8 current = core;
                        do {
                            current = os8.a(current, head, newHead);
                        } while (current != null);
                    } else {
                        // The slot is cleared so the core holds no reference to a taken element.
                        core.b.set(core.a & head, null);
                    }
                    result = element;
                }
                break;
            }
            if (result != os8.g) {
                return (E) result;
            }
            a.compareAndSet(this, core, core.e());
        }
    }
}
