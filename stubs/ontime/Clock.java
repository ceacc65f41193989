// Stand-in for a clock interface of the bundled Google libraries (renamed) (used by SystemClockImpl.java); compile-only.
package ontime;

public interface Clock {
    long now();
}
