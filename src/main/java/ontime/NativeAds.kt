package ontime

import android.app.Activity
import android.widget.TextView
import com.ellanix.easybus.R
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import org.koin.java.KoinJavaComponent
import org.reactivestreams.Publisher

/** The ad view binding under the name the screens use. */
typealias AdViewBinding = NativeAdBinding

/** Puts an ad's headline and call to action into its view. */
class NativeAdRenderer(private val view: UnifiedNativeAdView) {
    fun render(ad: UnifiedNativeAd) {
        (view.headlineView as TextView).text = ad.headline
        (view.callToActionView as TextView).text = ad.callToAction
        view.setNativeAd(ad)
    }
}

/** Loads one native ad for a screen each time connectivity is reported. */
class LoadNativeAdFunction(private val activity: Activity) : Function<Boolean, Publisher<OptionalValue<UnifiedNativeAd>>> {
    override fun apply(connected: Boolean): Publisher<OptionalValue<UnifiedNativeAd>> =
        KoinJavaComponent.get(AdsProvider::class.java).loadNativeAd()
}

/** Shows a loaded ad in the screen's ad view. */
class NativeAdConsumer(private val activity: Activity) : Consumer<OptionalValue<UnifiedNativeAd>> {
    override fun accept(ad: OptionalValue<UnifiedNativeAd>) {
        ad.value?.let { AppUtils.bindNativeAd(it, NativeAdBinding.bind(activity.findViewById(R.id.ad_view))) }
    }
}
