// Stand-in for AbstractFuture's private Listener node (used by AtomicHelperUpdaters.java); compile-only.
package ontime;

public final class Listener {
}
