/*
 * Hosts SettingsFragment under a toolbar with a back arrow and shows a native ad while
 * connectivity emits. The toolbar arrow calls the onBackPressed override, which runs the
 * dispatcher and then notifies AdsService that the screen closed. createBinding builds
 * ActivitySettingsBinding by hand and throws, naming the missing view, if any required view is
 * absent.
 */
package com.ellanix.easybus.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import com.ellanix.easybus.R
import ontime.ActivitySettingsBinding
import ontime.AdViewBinding
import ontime.AdsService
import ontime.BaseActivity
import ontime.ConnectivityService
import ontime.SettingsFragment
import ontime.AppUtils
import ontime.applySchedulers
import org.koin.android.ext.android.inject

class SettingsActivity : BaseActivity<ViewBinding>() {
    private val connectivityService : ConnectivityService by inject()
    private val adLoader : AdsService by inject()

    /**
     * With no enabled callback, the dispatcher falls back to the base Activity back handling
     * rather than this override, so the call does not recurse. onScreenClosed runs after the press
     * has been handled, whichever handler took it.
     */
    override fun onBackPressed() {
        // Dispatch the back press directly, then notify the ad service
        onBackPressedDispatcher.onBackPressed()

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
        // replace swaps any fragment already in fragment_placeholder for a new SettingsFragment;
        // commit schedules the transaction instead of running it at once.
        transaction.replace(R.id.fragment_placeholder, SettingsFragment())
        transaction.commit()

        // Load native ad into the ad view
        addDisposable(
            connectivityService.observeConnected()
                .flatMap(
                    Function { _: Boolean ->
                        adLoader.loadNativeAd()
                    }
                )
                .applySchedulers()
                .subscribe(Consumer {
                    // Each connectivity emission starts a loadNativeAd stream, ignoring the
                    // Boolean. When value is null nothing is bound, and the ad view keeps what it
                    // showed before.
                    val ad = it.value
                    if (ad != null) {
                        AppUtils.bindNativeAd(ad, (binding as ActivitySettingsBinding).adView)
                    }
                },
                    Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        )
    }

    /**
     * missingId is set only after a lookup fails. A missing fragment_placeholder sets it to that
     * ID, a missing toolbar sets it to R.id.toolbar, and a missing ad_view keeps the initial
     * R.id.ad_view; each case ends in the NullPointerException below. The root must be a
     * LinearLayout for the cast to succeed.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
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
