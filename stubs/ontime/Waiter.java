// Stand-in for AbstractFuture's private Waiter node (used by AtomicHelperUpdaters.java); compile-only.
package ontime;

public final class Waiter {
}
