// Stand-in for a Play services ads loaded-ad type (renamed) (used by AdLoaderAdapter.java); compile-only.
package ontime;

public class LoadedAd {
}
