/*
 * Unbounded lock-free FIFO queue that holds its current segment in _cur$internal and replaces it
 * with the segment's successor when that segment is frozen. Producers and consumers retry in loops
 * over compare-and-set updates of a packed 64-bit state word instead of taking locks, and each
 * core starts with room for 8 slots. singleConsumer relaxes the retry rules when only one thread
 * removes.
 */
package ontime;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.internal.Intrinsics;

public class LockFreeTaskQueue<E> {
    /**
     * Atomic updater used to swing the current core to its successor.
     */
    public static final AtomicReferenceFieldUpdater curUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeTaskQueue.class, Object.class, "_cur$internal");
    public volatile Object _cur$internal;

    public LockFreeTaskQueue(boolean singleConsumer) {
        this._cur$internal = new LockFreeTaskQueueCore<>(8, singleConsumer);
    }

    public final boolean addLast(E element) {
        Intrinsics.checkNotNullParameter(element, "element");
        while (true) {
            LockFreeTaskQueueCore core = (LockFreeTaskQueueCore) this._cur$internal;
            int result = core.addLast(element);
            // Result 0 means the element was stored, 1 means this core must be replaced by its
            // successor before retrying, and 2 makes the add fail with false.
            if (result == 0) {
                return true;
            }
            if (result == 1) {
                // A failed swap is harmless: another thread has already moved to a newer core, and
                // the loop rereads it.
                curUpdater.compareAndSet(this, core, core.next());
            } else if (result == 2) {
                return false;
            }
        }
    }

    public final E removeFirstOrNull() {
        while (true) {
            LockFreeTaskQueueCore core = (LockFreeTaskQueueCore) this._cur$internal;
            Object result;
            while (true) {
                long state = core._state$internal;
                result = null;
                // Bit 60 set marks the core frozen, so the loop moves on to the successor core.
                if ((0x1000000000000000L & state) != 0L) {
                    result = LockFreeTaskQueueCore.REMOVE_FROZEN;
                    break;
                }
                LockFreeTaskQueueCore.Companion companion = LockFreeTaskQueueCore.Companion;
                // Low 30 bits of the state hold the head index, the next 30 bits the tail index.
                int head = (int) ((0x3fffffffL & state) >> 0);
                int mask = core.mask;
                // Head and tail are compared modulo the capacity; for example, with mask 7, head 5
                // and tail 5 give the same slot, the queue counts as empty and null is returned.
                if (((int) ((0xfffffffc0000000L & state) >> 30) & mask) == (head & mask)) {
                    break;
                }
                Object element = core.array.get(mask & head);
                // A null slot is claimed but not yet written. When singleConsumer is false, re-read and retry;
                // otherwise return null.
                if (element == null) {
                    if (!core.singleConsumer) {
                        continue;
                    }
                } else if (!(element instanceof LockFreeTaskQueueCore.Placeholder)) {
                    // The head index wraps within 30 bits, so 0x3fffffff advances to 0.
                    int newHead = head + 1 & 0x3fffffff;
                    // Moving the head claims the element; on success the slot is cleared so the
                    // array does not keep the reference.
                    if (!LockFreeTaskQueueCore.stateUpdater.compareAndSet(core, state, companion.updateHead(state, newHead))) {
                        if (!core.singleConsumer) {
                            continue;
                        }
                        LockFreeTaskQueueCore current = core;
                        do {
                            // A single consumer that lost the race finishes the removal through
                            // the slow path across successor cores until it returns null.
                            current = LockFreeTaskQueueCore.removeSlowPath(current, head, newHead);
                        } while (current != null);
                    } else {
                        core.array.set(core.mask & head, null);
                    }
                    result = element;
                }
                break;
            }
            if (result != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                return (E) result;
            }
            // The current core is frozen, so the loop retries on its successor.
            curUpdater.compareAndSet(this, core, core.next());
        }
    }
}
