/*
 * Exercises SearchActivity's stop search under Robolectric. start seeds recent stops through
 * FavoritesRepository and then builds the activity through a shared lazy controller. search types
 * into the toolbar's SearchView and waits until two things hold: the adapter lists exactly the
 * expected stop codes, and searchNotFound is visible only for a non-empty query with no matches.
 * The tests cover recent stops for an empty query, matching by name and code, the one-shot tap
 * into ScheduleActivity, and the ad view.
 */
package com.ellanix.easybus.search

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import com.ellanix.easybus.AppTest
import com.ellanix.easybus.R
import com.ellanix.easybus.database.Stop
import com.ellanix.easybus.schedule.ScheduleActivity
import ontime.ActivitySearchBinding
import ontime.FavoritesRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SearchActivityTest : AppTest() {
    /**
     * The controller is lazy, so every helper within one test shares it, and the tap test can
     * pause and resume the same activity.
     */
    private val controller by lazy { Robolectric.buildActivity(SearchActivity::class.java) }

    private fun start(vararg recent: String): ActivitySearchBinding {
        val repository = koinGet<FavoritesRepository>()
        recent.forEachIndexed { i, code ->
            repository.addRecent(code)
            // Waiting after each insert stores the stops one at a time. The empty query then lists
            // them newest first, so adding SBNT1 then TRD1 gives TRD1, SBNT1.
            waitFor { repository.observeRecent().blockingFirst().size == i + 1 }
        }
        return controller.setup().get().binding as ActivitySearchBinding
    }

    private fun ActivitySearchBinding.search(query: String, vararg codes: String) {
        // The search menu item may appear only after setup has returned, so the test waits for it.
        waitFor { toolbar.menu.findItem(R.id.action_search) != null }
        (toolbar.menu.findItem(R.id.action_search).actionView as SearchView).setQuery(query, false)
        waitFor { controller.get().adapter.items.map { it.code } == codes.toList() && searchNotFound.isVisible == (query.isNotEmpty() && codes.isEmpty()) }
    }

    @Test
    fun anEmptyQueryListsTheRecentStops() {
        val binding = start("SBNT1", "TRD1")
        binding.search("", "TRD1", "SBNT1")
        val item = binding.toolbar.menu.findItem(R.id.action_search)
        assertTrue(item.isActionViewExpanded)
        assertEquals("Search", (item.actionView as SearchView).queryHint)
        assertEquals(View.GONE, binding.searchInfo.visibility)
    }

    @Test
    fun anEmptyQueryWithNoRecentStopsShowsTheSearchInfo() {
        val binding = start()
        binding.search("")
        assertEquals(View.VISIBLE, binding.searchInfo.visibility)
    }

    @Test
    fun listsTheStopsMatchingANameWithOrWithoutAccentsOrACode() {
        val binding = start()
        // Matching ignores case and accents: "são" and "SAO BENTO" both find SBNT1, and "prlb"
        // matches a stop by its code.
        binding.search("são", "SBNT1", "HSJ1")
        binding.search("SAO BENTO", "SBNT1")
        binding.search("bolhao", "BLH1")
        binding.search("prlb", "PRLB2")
        binding.search("xyz")
        // With no match, both the stop list and the search info are hidden, leaving only
        // searchNotFound.
        assertEquals(View.GONE, binding.stopsList.visibility)
        assertEquals(View.GONE, binding.searchInfo.visibility)
    }

    @Test
    fun aTapOpensTheScheduleOfTheStopOnceUntilTheScreenResumes() {
        val binding = start()
        binding.search("trindade", "TRD1")
        // Lays the list out so that row 0 exists, clicks it, and returns the next started
        // activity, or null when none was started.
        fun tap() = binding.stopsList.run {
            measure(0, 0)
            layout(0, 0, 1000, 1000)
            getChildAt(0).performClick()
            shadowOf(controller.get()).nextStartedActivity
        }
        val intent = tap()
        assertEquals(ScheduleActivity::class.java.name, intent.component!!.className)
        assertEquals("TRD1", (intent.getSerializableExtra("stop") as Stop).code)
        // A second tap before the screen resumes starts nothing.
        assertNull(tap())
        controller.pause().resume()
        assertEquals(ScheduleActivity::class.java.name, tap().component!!.className)
    }

    @Test
    fun theAdViewShowsAnAd() {
        val binding = start()
        waitFor { binding.adView.adContainer.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.adView.adPlaceholderContainer.visibility)
        // The ad view is read by its ad_headline id, which must hold the ad's headline.
        assertTrue(binding.adView.root.findViewById<TextView>(R.id.ad_headline).text.startsWith("Stand-in ad"))
    }
}
