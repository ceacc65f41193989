// Stand-in for Play services ads' AdLoader (the ad service needs Play services and a network, which no
// machine here has): it answers each request at once with plain stand-in native ads, each with a
// headline and a call-to-action text, one per ad asked for.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdLoader {
    private final String adUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;
    private int served;

    private AdLoader(String adUnitId, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public static final class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, listener);
        }
    }

    public void loadAds(AdRequest request, int count) {
        for (int i = 0; i < count; i++) {
            int number = ++served;
            listener.onUnifiedNativeAdLoaded(new UnifiedNativeAd() {
                @Override
                public String getHeadline() {
                    return "Stand-in ad " + number + " (" + adUnitId + ")";
                }

                @Override
                public String getCallToAction() {
                    return "Open";
                }
            });
        }
    }
}
