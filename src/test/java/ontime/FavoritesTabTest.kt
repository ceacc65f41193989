/*
 * Tests the home screen's favorites tab, which open builds after setting the intro preference to
 * true. items flattens the adapter rows into strings so a whole list can be compared at once:
 * headers by title, line groups by the list of their codes, favorites and stops by code, and any
 * other row by class name. Data is seeded through FavoritesRepository and settings through the
 * default shared preferences, and each test waits for the list to update. The row helper is shared
 * with other tests in the package.
 */
package ontime

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.ellanix.easybus.AppTest
import com.ellanix.easybus.R
import com.ellanix.easybus.database.Line
import com.ellanix.easybus.database.Stop
import com.ellanix.easybus.home.HomeActivity
import com.ellanix.easybus.schedule.ScheduleActivity
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Lays the list out around row i and returns the row. */
fun RecyclerView.row(i: Int): View {
    // Scrolling first lets a far position get laid out. findViewHolderForAdapterPosition returns
    // null for a position that is not laid out, and !! turns that into an exception.
    scrollToPosition(i)
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(i)!!.itemView
}

class FavoritesTabTest : AppTest() {
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)
    private val repository get() = koinGet<FavoritesRepository>()
    private lateinit var home: ActivityController<HomeActivity>
    private val list get() = home.get().findViewById<RecyclerView>(R.id.stops_list)
    private val items get() = (list.adapter as TransitListAdapter).items.map {
        when (it) {
            is HeaderItem -> it.title
            is LinesGroup -> it.lines.map { line -> line.code }.toString()
            is Favorite -> it.code
            is Stop -> it.code
            else -> it.javaClass.simpleName
        }
    }
    private val emptyState get() = home.get().findViewById<View>(R.id.no_favorites_container).visibility

    private fun open() {
        prefs.edit().putBoolean("intro", true).commit()
        home = Robolectric.buildActivity(HomeActivity::class.java).setup()
    }

    private fun addRecent(code: String) {
        repository.addRecent(code)
        waitFor { repository.observeRecent().blockingFirst().any { it.code == code } }
    }

    /** Taps the row and returns what the started screen got: the stop of a schedule, the line of a stops list. */
    private fun opened(row: View): Any? {
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        home.pause().resume()
        val started = shadowOf(home.get()).nextStartedActivity
        // The extra key depends on which screen started: ScheduleActivity receives "stop", and any
        // other screen receives "line".
        return started.getSerializableExtra(if (started.component!!.className == ScheduleActivity::class.java.name) "stop" else "line")
    }

    @Test
    fun showsTheEmptyStateWhenNothingIsSaved() {
        open()
        waitFor { emptyState == View.VISIBLE }
        assertEquals(emptyList<String>(), items)
    }

    @Test
    fun listsPinnedLinesFavoritesAndRecentStopsAndOpensThem() {
        repository.updatePinnedLine("205")
        repository.updateFavorite("TRD1")
        addRecent("RIB1")
        addRecent("SBNT1")
        open()
        // Expected order: one group row of pinned lines, then favorites and an ad placeholder,
        // then history with the newest stop first.
        val expected = listOf("Lines", "[205]", "Favorites", "TRD1", "AdPlaceholder", "History", "SBNT1", "RIB1")
        waitFor { items == expected }
        assertEquals(View.GONE, emptyState)

        assertEquals("TRD1", (opened(list.row(3)) as Stop).code)
        assertEquals("205", (opened((list.row(1) as RecyclerView).getChildAt(0)) as Line).code)
        assertEquals("SBNT1", (opened(list.row(6)) as Stop).code)
    }

    @Test
    fun settingsCutHideAndRedrawTheRecentStops() {
        addRecent("RIB1")
        addRecent("SBNT1")
        open()
        waitFor { items == listOf("History", "AdPlaceholder", "SBNT1", "RIB1") }
        // Counts the line badges on row 2, the SBNT1 row; the count must equal the number of lines
        // for that stop.
        val badges = { (list.row(2).findViewById<ViewGroup>(R.id.lines_container)).childCount }
        assertEquals(repository.databaseService.findStops(listOf("SBNT1"))[0].lines.size, badges())

        // Cutting history to 1 item keeps only the newest recent stop.
        prefs.edit().putInt("history_max_items", 1).commit()
        waitFor { items == listOf("History", "AdPlaceholder", "SBNT1") }
        // Turning off show_stop_lines keeps the row but removes its badges.
        prefs.edit().putBoolean("show_stop_lines", false).commit()
        waitFor { badges() == 0 }
        prefs.edit().putBoolean("show_history_favs", false).commit()
        // With history hidden and nothing else saved, the list empties and the empty state shows.
        waitFor { items.isEmpty() && emptyState == View.VISIBLE }
    }

    @Test
    fun whileConnectedRenamedFavoritesReachTheListOnTheMainThread() {
        val errors = mutableListOf<Throwable>()
        // Any error RxJava sends to its global handler is collected here, and the test expects
        // none. reset() in finally restores the default handler for later tests.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        try {
            repository.updateFavorite("TRD1")
            waitFor { repository.observeFavorites().blockingFirst().isNotEmpty() }
            open()
            setConnected(true)
            home.pause().resume()
            // Renaming a favorite while connected must reach the list and raise no RxJava error.
            repository.saveFavorites(listOf(Favorite("TRD1", "Trindade", 0, "Home")))
            waitFor { (list.adapter as TransitListAdapter).items.any { it is Favorite && it.customName == "Home" } }
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            RxJavaPlugins.reset()
        }
    }
}
