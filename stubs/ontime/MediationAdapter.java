// Stand-in for the type of MediationAdapterWrapper.delegate, which the source does not name (Play services ads) (used by AdLoaderAdapter.java); compile-only.
package ontime;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MediationAdapter {
    void loadAd(IObjectWrapper context, AdRequestParcel request, String config, AdLoadListener listener);

    void loadAlternateAd(IObjectWrapper context, AdRequestParcel request, String config, AdLoadListener listener);
}
