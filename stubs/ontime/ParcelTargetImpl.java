// Stand-in for a Play services Binder proxy (renamed) (used by PayloadWriter.java); compile-only.
package ontime;

public abstract class ParcelTargetImpl implements ParcelTarget {
}
