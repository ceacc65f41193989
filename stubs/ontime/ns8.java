// Stand-in for kotlinx-coroutines' LockFreeTaskQueueCore.Placeholder, obfuscated (used by ls8.java); compile-only.
package ontime;

public final class ns8 {
}
