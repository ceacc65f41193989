// Stand-in for a Play services deferred value (renamed) (used by ExecutorHolder.java); compile-only.
package ontime;

public interface DeferredValue<T> {
}
