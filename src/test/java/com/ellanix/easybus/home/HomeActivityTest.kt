/*
 * Exercises the home screen, built once per test through a lazy controller, so every helper and
 * the recreate call act on the same activity. Tabs are read from the fragment placeholder. Started
 * intents are taken from Robolectric's shadow one at a time. Menu clicks are followed by one idle
 * of the main looper. The tests cover tab switching across recreation, the search and QR buttons
 * with scan results, when the edit action shows, the rate dialog's hand-off to MainViewModel, and
 * the report-problem email.
 */
package com.ellanix.easybus.home

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.MailTo
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.lifecycle.ViewModelProvider
import com.ellanix.easybus.AppTest
import com.ellanix.easybus.R
import com.ellanix.easybus.database.Stop
import com.ellanix.easybus.databinding.DialogRateThisAppBinding
import com.ellanix.easybus.favorites.EditFavoritesActivity
import com.ellanix.easybus.schedule.ScheduleActivity
import com.ellanix.easybus.search.SearchActivity
import com.ellanix.easybus.settings.SettingsActivity
import ontime.FavoritesRepository
import ontime.HostFragment
import ontime.LinesFragment
import ontime.MainViewModel
import ontime.NearbyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class HomeActivityTest : AppTest() {
    /**
     * The first access builds the activity and runs it through setup; later accesses reuse it.
     */
    private val controller by lazy { Robolectric.buildActivity(HomeActivity::class.java).setup() }
    private val home get() = controller.get()

    private fun tab(): Fragment? = home.supportFragmentManager.findFragmentById(R.id.fragment_placeholder)
    private fun started() = shadowOf(home).nextStartedActivity
    /**
     * A condition that is always true makes waitFor idle the main looper once and return.
     */
    private fun click(id: Int) { shadowOf(home).clickMenuItem(id); waitFor { true } }

    @Test
    fun tabsSwitchAndSurviveRecreation() {
        waitFor { tab() is HostFragment }
        home.binding.navigation.selectedItemId = R.id.navigation_near
        waitFor { tab() is NearbyFragment }
        home.binding.navigation.selectedItemId = R.id.navigation_bus
        waitFor { tab() is LinesFragment }
        // recreate destroys and rebuilds the activity; the tab and the selected navigation item
        // must come back the same.
        controller.recreate()
        waitFor { tab() is LinesFragment }
        assertEquals(R.id.navigation_bus, home.binding.navigation.selectedItemId)
    }

    @Test
    fun searchAndQrButtonsOpenTheirScreensAndScanResultsOpenTheStop() {
        assertEquals(View.VISIBLE, home.binding.fabQrCode.visibility)
        home.binding.fabSearch.performClick()
        assertEquals(SearchActivity::class.java.name, started().component!!.className)

        fun scan(contents: String) {
            home.binding.fabQrCode.performClick()
            // The request is read from the shadow, and receiveResult feeds the scan back so the
            // activity's own result handling runs.
            val scanner = shadowOf(home).nextStartedActivityForResult.intent
            assertEquals(QrScannerActivity::class.java.name, scanner.component!!.className)
            shadowOf(home).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", contents))
        }
        // A link whose id parameter is TRD1 and the bare code TRD1 must both open the schedule of
        // stop TRD1.
        for (contents in listOf("https://stops.example/?id=TRD1&lang=pt", "TRD1")) {
            scan(contents)
            val schedule = started()
            assertEquals(ScheduleActivity::class.java.name, schedule.component!!.className)
            assertEquals("TRD1", (schedule.getSerializableExtra("stop") as Stop).code)
        }
        // The test expects this code to match no stop, which must show the error toast instead.
        scan("NOPE1")
        assertEquals(home.getString(R.string.qr_code_error_message), ShadowToast.getTextOfLatestToast())

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("show_qr_code_btn", false).commit()
        // Going through stop and restart makes the activity read the preference again, so the QR
        // button hides.
        controller.pause().stop().restart().start().resume()
        waitFor { home.binding.fabQrCode.visibility != View.VISIBLE }
    }

    @Test
    fun editShowsOnTheFavoritesTabWithFavoritesAndMenuOpensScreens() {
        waitFor { home.binding.toolbar.menu.findItem(R.id.action_edit) != null }
        val edit = home.binding.toolbar.menu.findItem(R.id.action_edit)
        assertFalse(edit.isVisible)
        // Toggles TRD1 on as a favorite, which should make edit appear on the favorites tab.
        koinGet<FavoritesRepository>().updateFavorite("TRD1")
        waitFor { edit.isVisible }
        home.binding.navigation.selectedItemId = R.id.navigation_bus
        waitFor { !edit.isVisible }

        click(R.id.action_edit)
        assertEquals(EditFavoritesActivity::class.java.name, started().component!!.className)
        click(R.id.action_settings)
        assertEquals(SettingsActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun rateDialogHandsTheRatingToTheViewModel() {
        // The activity-scoped model is where the dialog stores the rating, so the test reads it
        // there.
        val model = ViewModelProvider(home).get(MainViewModel::class.java)
        fun open(): Pair<DialogFragment, DialogRateThisAppBinding> {
            click(R.id.action_rate_this_app)
            val dialog = home.supportFragmentManager.findFragmentByTag("RateApp") as DialogFragment
            assertFalse(dialog.isCancelable)
            return dialog to DialogRateThisAppBinding.bind(dialog.requireView())
        }
        var (dialog, view) = open()
        // Submit stays disabled until a rating is set; 5 stars keeps the improvements field
        // hidden, 3 shows it.
        assertFalse(view.submitBtn.isEnabled)
        view.rateAppStars.rating = 5f
        assertTrue(view.submitBtn.isEnabled)
        assertEquals(View.GONE, view.rateAppImprovements.visibility)
        view.rateAppStars.rating = 3f
        assertEquals(View.VISIBLE, view.rateAppImprovements.visibility)
        view.rateAppImprovements.setText("More lines")
        view.submitBtn.performClick()
        waitFor { !dialog.isAdded }
        assertEquals(3, model.rate.value)
        assertEquals("More lines", model.rateDetails.value)

        open().also { dialog = it.first; view = it.second }
        view.cancelBtn.performClick()
        waitFor { !dialog.isAdded }
        // Cancelling stores rating 0 and an empty text.
        assertEquals(0, model.rate.value)
        assertEquals("", model.rateDetails.value)
    }

    @Test
    fun reportAProblemStartsAnEmailOrSaysThereIsNoEmailApp() {
        // With checkActivities on, starting an intent no activity handles fails, and the app shows
        // the no-email toast.
        shadowOf(home.application).checkActivities(true)
        click(R.id.action_report_problem)
        assertEquals(app.getString(R.string.rate_app_no_email_app), ShadowToast.getTextOfLatestToast())

        val mail = ComponentName("mail.app", "mail.app.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        // A SENDTO filter for mailto lets the second click resolve to this activity.
        shadowOf(app.packageManager).addIntentFilterForActivity(mail,
            IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        click(R.id.action_report_problem)
        val email = started()
        val mailto = MailTo.parse(email.data.toString())
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals(app.getString(R.string.support_email), mailto.to)
        assertEquals("EasyBus: Issue found", mailto.subject)
        // The body is trimmed before it is compared with the message resource.
        assertEquals(app.getString(R.string.report_problem_message), mailto.body.trim())
    }
}
