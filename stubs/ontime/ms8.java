// Stand-in for kotlinx-coroutines' LockFreeTaskQueueCore.Companion, obfuscated (used by ls8.java, os8.java); compile-only.
package ontime;

public final class ms8 {
    public long a(long state, int newHead) {
        return (state & ~0x3fffffffL) | newHead;
    }
}
