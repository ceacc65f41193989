package ontime

import android.content.Context
import com.ellanix.easybus.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import io.reactivex.Flowable
import io.reactivex.Single

/** Loads the native ads the screens show, and hears when a screen is closed. */
class AdsProvider(private val context: Context) {
    var screensClosed = 0
        private set

    /** Asks the ad service for count native ads. */
    fun loadNativeAds(count: Int): Single<List<UnifiedNativeAd>> = Single.create { emitter ->
        val ads = ArrayList<UnifiedNativeAd>()
        AdLoader.Builder(context, context.getString(R.string.native_ad_unit_id))
            .forUnifiedNativeAd { ad ->
                ads.add(ad)
                if (ads.size == count) emitter.onSuccess(ads)
            }
            .build()
            .loadAds(AdRequest.Builder().build(), count)
    }

    @JvmOverloads
    fun loadAds(count: Int = 1): Flowable<List<UnifiedNativeAd>> = loadNativeAds(count).toFlowable()

    fun loadNativeAd(): Flowable<OptionalValue<UnifiedNativeAd>> =
        loadNativeAds(1).map { OptionalValue(it.firstOrNull()) }.toFlowable()

    fun onScreenClosed() {
        screensClosed++
    }
}

/** The same provider under the names its other callers use. */
typealias AdsService = AdsProvider
typealias BackPressHandler = AdsProvider
