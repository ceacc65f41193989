// Stand-in for a Play services ads load listener (renamed) (used by AdLoaderAdapter.java); compile-only.
package ontime;

public interface AdLoadListener {
}
