// Stand-in for a Play services ads request parcel (renamed) (used by AdLoaderAdapter.java); compile-only.
package ontime;

public class AdRequestParcel {
}
