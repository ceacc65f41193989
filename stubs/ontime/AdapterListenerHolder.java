// Stand-in for a Play services ads adapter listener (renamed) (used by AdLoaderAdapter.java); compile-only.
package ontime;

public interface AdapterListenerHolder {
    void setLoadedAd(LoadedAd loadedAd);
}
