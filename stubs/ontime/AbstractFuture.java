// Stand-in for the future class whose fields AtomicHelperUpdaters updates (used by AtomicHelperUpdaters.java); compile-only.
package ontime;

public abstract class AbstractFuture<V> {
}
