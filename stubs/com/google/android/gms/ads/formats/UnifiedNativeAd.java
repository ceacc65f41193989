// Stand-in for Play services ads' UnifiedNativeAd (the ad service needs Play services and a network,
// which no machine here has): a native ad's headline and call-to-action text.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public abstract String getHeadline();

    public abstract String getCallToAction();
}
