/*
 * Checks SettingsActivity and its SettingsFragment under Robolectric. The activity is built lazily
 * on first use, and the fragment is found in fragment_placeholder. Preference clicks and a seekbar
 * key press are checked against the default shared preferences. The clear-recent dialog is checked
 * against FavoritesRepository. Closing the screen by back or by the toolbar arrow is checked
 * against AdsProvider's screensClosed count.
 */
package com.ellanix.easybus.settings

import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import com.ellanix.easybus.AppTest
import com.ellanix.easybus.R
import ontime.ActivitySettingsBinding
import ontime.AdsProvider
import ontime.DialogClearRecentBinding
import ontime.FavoritesRepository
import ontime.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

class SettingsTest : AppTest() {
    private val settings by lazy { Robolectric.buildActivity(SettingsActivity::class.java).setup().get() }
    private val fragment by lazy {
        waitFor { true }
        settings.supportFragmentManager.findFragmentById(R.id.fragment_placeholder) as SettingsFragment
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun preferencesAreStoredWhenChanged() {
        val stored = PreferenceManager.getDefaultSharedPreferences(app)
        // Each value is read with a default of true, so the check passes only once false has
        // actually been stored; the key doubles as the assertion message.
        for (key in listOf("show_qr_code_btn", "show_stop_lines", "show_history_favs", "use_custom_line_color")) {
            fragment.findPreference<Preference>(key)!!.performClick()
            assertEquals(key, false, stored.getBoolean(key, true))
        }
        val list = fragment.listView
        // Rows without a bound view holder return null here and are skipped, so the search needs
        // the seekbar row to be laid out.
        val position = (0 until list.adapter!!.itemCount).first {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<SeekBar>(R.id.seekbar) != null
        }
        val seekBar = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<SeekBar>(R.id.seekbar)
        // A single DPAD_RIGHT step must move the stored value from 5 to 6.
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertEquals(6, stored.getInt("history_max_items", 5))
    }

    @Test
    fun clearRecentDeletesTheRecentStopsOnlyOnDelete() {
        val repository = koinGet<FavoritesRepository>()
        fun recent() = repository.observeRecent().blockingFirst().size
        repository.addRecent("TRD1")
        repository.addRecent("BLH1")
        waitFor { recent() == 2 }

        // Opens the dialog from the clear_recent preference, clicks the button the lambda picks,
        // and waits until the dialog is no longer added.
        fun confirm(button: (DialogClearRecentBinding) -> android.view.View) {
            fragment.findPreference<Preference>("clear_recent")!!.performClick()
            waitFor { settings.supportFragmentManager.findFragmentByTag("ClearRecent") != null }
            val dialog = settings.supportFragmentManager.findFragmentByTag("ClearRecent") as DialogFragment
            button(DialogClearRecentBinding.bind(dialog.requireView())).performClick()
            waitFor { !dialog.isAdded }
        }
        confirm { it.cancelBtn }
        // Cancelling leaves both recent stops in place.
        assertEquals(2, recent())
        confirm { it.deleteBtn }
        waitFor { recent() == 0 }
    }

    @Test
    fun backAndToolbarArrowCloseTheScreenAndTellTheAds() {
        val ads = koinGet<AdsProvider>()
        // Each close is counted once: back press gives 1, and the toolbar arrow on a second
        // activity gives 2.
        settings.onBackPressed()
        assertTrue(settings.isFinishing)
        assertEquals(1, ads.screensClosed)

        val other = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val toolbar = other.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        assertTrue(other.isFinishing)
        assertEquals(2, ads.screensClosed)
    }

    @Test
    fun theAdViewShowsAnAd() {
        val adView = (settings.binding as ActivitySettingsBinding).adView
        waitFor { adView.adContainer.visibility == View.VISIBLE }
        assertEquals(View.GONE, adView.adPlaceholderContainer.visibility)
        assertTrue(adView.ad.headline.text.startsWith("Stand-in ad"))
    }
}
