package com.ellanix.easybus.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.ellanix.easybus.R
import ontime.ActivitySettingsBinding
import ontime.AdViewBinding
import ontime.AdsService
import ontime.BaseActivity
import ontime.ConnectivityService
import ontime.OptionalValue
import ontime.SettingsFragment
import ontime.applySchedulers
import ontime.fv
import ontime.kg0
import ontime.nx6
import ontime.pz6
import ontime.showIn
import ontime.ww6
import ontime.yw6
import org.koin.android.ext.android.inject

/**
 * Settings screen: a toolbar, a fragment placeholder holding SettingsFragment, and a native ad
 * view.
 */
class SettingsActivity : BaseActivity() {
    private val connectivityService : ConnectivityService by inject()
    private val adLoader : AdsService by inject()

    override fun onBackPressed() {
        // Dispatch the back press directly, then notify the ad service
        onBackPressedDispatcher.onBackPressed()

        // This runs after the dispatch. Both the system back button and the toolbar arrow reach
        // it, so the ad service is told on either path.
        adLoader.onScreenClosed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup toolbar
        setSupportActionBar((binding as ActivitySettingsBinding).toolbar)
        (binding as ActivitySettingsBinding).toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Add settings fragment to placeholder
        val transaction = supportFragmentManager.beginTransaction()
        // replace rather than add, so after recreation a fragment restored into the placeholder is
        // swapped out instead of a second copy being stacked on it.
        transaction.replace(R.id.fragment_placeholder, SettingsFragment())
        transaction.commit()

        // Load native ad into the ad view
        addDisposable(
            connectivityService.observeConnection()
                .w(
                    yw6 { _: Boolean ->
                        adLoader.loadNativeAd()
                    }
                )
                .applySchedulers()
                .q(ww6 {
                    // The value may be null. In that case the ad view is left as it was.
                    val ad = (it as OptionalValue).value as kg0?
                    if (ad != null) {
                        ad.showIn((binding as ActivitySettingsBinding).adView)
                    }
                },
                    nx6.e, nx6.c, pz6.INSTANCE)
        )
    }

    /**
     * Views are checked in the order ad_view, fragment_placeholder, toolbar. Unlike the search
     * screen, missingId is set only after a lookup fails.
     */
    override fun createBinding(inflater: LayoutInflater): fv {
        val view = inflater.inflate(R.layout.activity_settings, null, false)
        // Tracks the view that is missing, for the error message
        var missingId = R.id.ad_view
        val adViewRoot = view.findViewById<View>(R.id.ad_view)
        if (adViewRoot != null) {
            val adView = AdViewBinding.bind(adViewRoot)
            val fragmentPlaceholder = view.findViewById<FrameLayout>(R.id.fragment_placeholder)
            if (fragmentPlaceholder != null) {
                val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
                if (toolbar != null) {
                    return ActivitySettingsBinding(
                        view as LinearLayout,
                        adView,
                        fragmentPlaceholder,
                        toolbar
                    )
                }
                missingId = R.id.toolbar
            } else {
                missingId = R.id.fragment_placeholder
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
