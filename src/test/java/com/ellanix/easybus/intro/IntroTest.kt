/*
 * Covers the first run. The splash creates the two notification channels. With the intro already
 * seen and an "open_play_store" extra, it opens the store listing and finishes. The intro pager
 * shows four pages, each with its own title, message and animation looping. The tabs and the
 * previous, next and confirm buttons must stay in step with the pager. Confirm sets the "intro"
 * flag, starts home and finishes.
 */
package com.ellanix.easybus.intro

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.airbnb.lottie.LottieAnimationView
import com.ellanix.easybus.AppTest
import com.ellanix.easybus.R
import com.ellanix.easybus.home.HomeActivity
import ontime.IntroSectionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class IntroTest : AppTest() {
    private val preferences get() = PreferenceManager.getDefaultSharedPreferences(app)

    @Test
    fun splashCreatesTheChannelsAndOpensTheStoreWhenAsked() {
        // With the flag set, the splash goes past the intro.
        preferences.edit().putBoolean("intro", true).commit()
        // The extra is the string "true", not a boolean.
        val intent = Intent(app, SplashActivity::class.java).putExtra("open_play_store", "true")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()

        val store = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.ellanix.easybus", store.dataString)
        assertTrue(splash.isFinishing)
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels
        assertEquals(setOf("com.ellanix.easybus.reminder", "com.ellanix.easybus.news"), channels.map { it.id }.toSet())
    }

    @Test
    fun pagesFollowTabsAndButtonsAndConfirmOpensHome() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val binding = intro.binding
        // After one idle, the resumed section fragment is the page on screen, and the selected tab
        // must match the pager.
        fun page(): View {
            waitFor { true }
            val fragment = intro.supportFragmentManager.fragments
                .first { it is IntroSectionFragment && it.isResumed }
            assertEquals(binding.viewPager.currentItem, binding.tabsLayout.selectedTabPosition)
            return fragment.requireView()
        }
        fun shows(title: Int, message: Int, loops: Boolean) = page().run {
            assertEquals(intro.getString(title), findViewById<TextView>(R.id.intro_title).text)
            assertEquals(intro.getString(message), findViewById<TextView>(R.id.intro_message).text)
            val animation = findViewById<LottieAnimationView>(R.id.intro_animation)
            // Waits until the animation has its composition before reading repeatCount; any value
            // other than 0 means it loops.
            waitFor { animation.composition != null }
            assertEquals(loops, animation.repeatCount != 0)
        }

        assertEquals(4, binding.tabsLayout.tabCount)
        shows(R.string.favorites, R.string.intro_favorites_msg, false)
        // The first page hides previous as INVISIBLE.
        assertEquals(View.INVISIBLE, binding.previous.visibility)
        binding.next.performClick()
        shows(R.string.nearby, R.string.intro_nearby_msg, true)
        assertEquals(View.VISIBLE, binding.previous.visibility)
        // Selecting tab 2 jumps straight to the third page.
        binding.tabsLayout.getTabAt(2)!!.select()
        shows(R.string.lines, R.string.intro_lines_msg, true)
        binding.next.performClick()
        shows(R.string.search, R.string.intro_search_msg, true)
        // The last page swaps next for confirm.
        assertEquals(View.GONE, binding.next.visibility)
        assertEquals(View.VISIBLE, binding.confirm.visibility)
        binding.previous.performClick()
        // Previous from page 3 returns to page 2 and hides confirm again.
        assertEquals(2, binding.tabsLayout.selectedTabPosition)
        assertEquals(View.GONE, binding.confirm.visibility)
        // Setting the pager directly must also move the tabs, which page() checks.
        binding.viewPager.currentItem = 3
        page()

        binding.confirm.performClick()
        assertTrue(preferences.getBoolean("intro", false))
        assertEquals(HomeActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertTrue(intro.isFinishing)
    }
}
