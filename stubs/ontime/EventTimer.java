// Stand-in for a Play services ads signal-collection (gass) internal (renamed) (used by LongFieldSetter.java, OwnerRunnable.java); compile-only.
package ontime;

public interface EventTimer {
    long elapsed();

    void update();
}
