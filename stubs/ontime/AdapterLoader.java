// Stand-in for a Play services ads adapter-loader interface (renamed) (used by AdLoaderAdapter.java); compile-only.
package ontime;

public interface AdapterLoader {
    void loadAd(AdUnitRequest adUnitRequest, AdRequestParams adRequestParams, AdapterWrapper adapterWrapper);

    Object buildAd(AdUnitRequest adUnitRequest, AdRequestParams adRequestParams, AdapterWrapper adapterWrapper);
}
