/*
 * Acts as the root screen, whose bottom navigation swaps a lines, favorites-host or nearby
 * fragment into fragment_placeholder. Each selection also records in favoritesSelected whether the
 * favorites tab is active. The options menu combines that flag with the favorites and pinned lines
 * to decide whether the edit item is visible. Floating buttons open search and a QR scanner. A
 * scanned code is parsed into a stop code and looked up in StopRepository, and the matching stop
 * opens ScheduleActivity. The selected tab is saved under "pageId" and restored in onCreate.
 */
package com.ellanix.easybus.home

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.preference.PreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.integration.android.IntentIntegrator
import com.ellanix.easybus.R
import com.ellanix.easybus.favorites.EditFavoritesActivity
import com.ellanix.easybus.schedule.ScheduleActivity
import com.ellanix.easybus.search.SearchActivity
import com.ellanix.easybus.settings.SettingsActivity
import de.cketti.mailto.EmailIntentBuilder
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.Flowables
import es.dmoral.toasty.Toasty
import ontime.ActivityHomeBinding
import ontime.BaseActivity
import ontime.Favorite
import ontime.FavoritesViewModel
import ontime.FeedbackConfig
import ontime.HostFragment
import ontime.LinesFragment
import ontime.LinesGroup
import ontime.NearbyFragment
import ontime.RateAppDialogFragment
import ontime.StopRepository
import ontime.applySchedulers
import org.koin.android.ext.android.inject

/* This activity contains all root fragment (near search, favorites, all lines)
*/
class HomeActivity : BaseActivity<ActivityHomeBinding>(), NearbyFragment.NearbyHost {
    private val stopRepository: StopRepository by inject()
    private val favoritesViewModel: FavoritesViewModel by inject()
    private val feedbackConfig: FeedbackConfig by inject()

    /**
     * Starts as false so combineLatest in onCreateOptionsMenu has a value from this source before
     * any tab is chosen.
     */
    private val favoritesSelected = BehaviorProcessor.createDefault(false)

    private val navigationListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        favoritesSelected.onNext(item.itemId == R.id.navigation_favorites)
        // An unknown item id throws here, after the favorites flag has already been pushed.
        val fragment = when (item.itemId) {
            R.id.navigation_bus -> LinesFragment()
            R.id.navigation_favorites -> HostFragment()
            R.id.navigation_near -> NearbyFragment()
            else -> throw Throwable("Wrong navigation fragment id")
        }
        // When the activity is finishing, no fragment transaction is committed.
        if (!isFinishing) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_placeholder, fragment)
            transaction.commit()
        }
        true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // scanned QR code holds the stop id
        val scanResult = IntentIntegrator.parseActivityResult(resultCode, data)
        val contents = scanResult.contents
        if (contents != null) {
            // For contents "stop?id=1234&lang=el", the text after the first "=" is "1234&lang=el"
            // and the text before "&" is "1234". If either character is missing, that step keeps
            // the whole string.
            val stopCode = contents.substringAfter("=").substringBefore("&")

            // Only the first stop found is passed as the "stop" extra. An empty result shows the
            // QR error toast instead.
            stopRepository.findStops(listOf(stopCode)).also {
                if (it.isNotEmpty()) {
                    startActivity(Intent(this,
                            ScheduleActivity::class.java)
                            .putExtra("stop", it.first()))
                } else {
                    Toasty.error(this,
                            getString(R.string.qr_code_error_message),
                            Toast.LENGTH_LONG,
                            true).show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // tool bar
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // navigation setup
        val navigation = binding.navigation
        navigation.itemIconTintList = null
        navigation.setOnNavigationItemSelectedListener(navigationListener)
        // Falls back to the favorites tab when there is no saved state or no saved page. Setting
        // selectedItemId runs navigationListener, which places the first fragment.
        val selectedItemId = savedInstanceState?.getInt("pageId", R.id.navigation_favorites) ?: R.id.navigation_favorites
        navigation.selectedItemId = selectedItemId

        binding.fabSearch.setOnClickListener {
            startActivity(Intent(this,
                    SearchActivity::class.java))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home_activity, menu)

        // combineLatest emits only after all three sources have emitted. distinctUntilChanged
        // keeps repeated equal results from reaching the menu. A new subscription is added each
        // time the options menu is created.
        addDisposable(Flowables.combineLatest(favoritesSelected,
                favoritesViewModel.observeFavorites(),
                favoritesViewModel.observePinnedLines())
                .map(EditVisibilityFilter)
                .distinctUntilChanged()
                .applySchedulers()
                .subscribe(MenuItemVisibilityUpdater(menu)))

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit -> startActivity(Intent(this,
                    EditFavoritesActivity::class.java))
            R.id.action_rate_this_app -> {
                // Because the dialog is not cancelable, back presses and outside touches do not
                // dismiss it.
                RateAppDialogFragment().apply {
                    isCancelable = false
                    show(supportFragmentManager, "RateApp")
                }
            }
            R.id.action_report_problem -> {
                EmailIntentBuilder.from(this).apply {
                    to(feedbackConfig.supportEmail())
                    subject(getString(R.string.app_name).plus(": ").plus(getString(R.string.report_problem_issue_found)))
                    // The two trailing newlines leave a blank gap after the prefilled message.
                    body(getString(R.string.report_problem_message).plus("\n\n"))
                    // start() returns false when no email activity could be started, and then an
                    // error toast is shown.
                    if (!start()) {
                        Toasty.error(this@HomeActivity,
                                getString(R.string.rate_app_no_email_app),
                                Toast.LENGTH_SHORT,
                                true).show()
                    }
                }
            }
            R.id.action_settings -> startActivity(Intent(this, SettingsActivity::class.java))
            else -> return false
        }
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // keep selected navigation page
        val navView = binding.navigation
        // Read back in onCreate to reselect the same tab after recreation.
        outState.putInt("pageId", navView.selectedItemId)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(inflater)
    }

    override fun onStart() {
        super.onStart()

        // QR button
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("show_qr_code_btn", true)) {
            val fabQrCode = binding.fabQrCode
            fabQrCode.show()
            fabQrCode.setOnClickListener {
                // The scan result returns through onActivityResult.
                IntentIntegrator(this).apply {
                    setCaptureActivity(QrScannerActivity::class.java)
                    setDesiredBarcodeFormats("QR_CODE")
                    setOrientationLocked(true)
                    setBeepEnabled(false)
                }.initiateScan()
            }
        } else {
            binding.fabQrCode.hide()
        }
    }

    /**
     * Shows or hides the search and QR code buttons.
     *
     * @param showQrSearch Should the qr button be shown if enabled in the preferences.
     */
    override fun updateButtonVisibility(showSearch: Boolean, showQrSearch: Boolean) {
        if (showSearch) {
            binding.fabSearch.show()
        } else {
            binding.fabSearch.hide()
        }

        // The QR button shows only when the caller asks for it and the preference allows it. For
        // example, showQrSearch true with the preference off hides the button.
        val qrEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("show_qr_code_btn", true)

        if (showQrSearch && qrEnabled) {
            binding.fabQrCode.show()
        } else {
            binding.fabQrCode.hide()
        }
    }

    /**
     * The edit item is visible only on the favorites tab when there is at least one favorite or
     * one pinned line. For example, no favorites with two pinned lines gives true, and any other
     * tab gives false.
     */
    object EditVisibilityFilter : Function<Triple<Boolean, List<Favorite>, LinesGroup>, Boolean> {
        override fun apply(triple: Triple<Boolean, List<Favorite>, LinesGroup>): Boolean {
            val (show, favorites, linesGroup) = triple
            return show
                    && (favorites.isNotEmpty() || linesGroup.lines.isNotEmpty())
        }
    }

    class MenuItemVisibilityUpdater(private val menu: Menu) : Consumer<Boolean> {
        override fun accept(visible: Boolean) {
            // Looks up the edit item in the menu inflated in onCreateOptionsMenu.
            with(menu.findItem(R.id.action_edit)) {
                isVisible = visible
            }
        }
    }
}
