// Stand-in for a Play services dispatcher owner (renamed) (used by StringDispatchRunnable.java); compile-only.
package ontime;

public class DispatchOwner {
    public KeyDispatcher dispatcher;
}
