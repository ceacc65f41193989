// Stand-in for a Play services base class (renamed) (used by FlagsHolder.java); compile-only.
package ontime;

public abstract class FlagsHolderBase {
}
