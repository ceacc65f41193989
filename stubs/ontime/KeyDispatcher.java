// Stand-in for the type of DispatchOwner.dispatcher, which the source does not name (Play services) (used by StringDispatchRunnable.java); compile-only.
package ontime;

public interface KeyDispatcher {
    void dispatch(String key);
}
