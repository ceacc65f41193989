// Stand-in for the type of MediationAdapterWrapper.delegate, which the source does not name (Play services ads) (used by AdLoaderAdapter.java); compile-only.
package ontime;

public interface MediationAdapter {
    void loadAd(WrappedObject context, AdRequestParcel request, String config, AdLoadListener listener);

    void loadAlternateAd(WrappedObject context, AdRequestParcel request, String config, AdLoadListener listener);
}
