/*
 * Drives the edit-favorites screen against the real repositories from Koin. Favorites and pinned
 * lines are written through FavoritesRepository, and the test waits until the observe streams show
 * them before it starts the activity. Helpers read the texts of the rows on screen, click a view
 * in a row, and check the empty state. The empty state needs the container visible, the list gone,
 * and both texts matching. The tests cover each tab's empty state, deleting from both tabs,
 * reordering by drag, and the edit dialog's rename, clear and delete.
 */
package com.ellanix.easybus.favorites

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.ellanix.easybus.AppTest
import com.ellanix.easybus.R
import ontime.DialogEditFavoriteBinding
import ontime.EditFavoriteDialog
import ontime.FavoritesRepository
import ontime.TransitRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class EditFavoritesActivityTest : AppTest() {
    private val repository get() = koinGet<FavoritesRepository>()
    private val stops get() = koinGet<TransitRepository>().database.stops

    /**
     * blockingFirst takes the stream's current list, so each call reads the stored state anew.
     */
    private fun favorites() = repository.observeFavorites().blockingFirst()

    /**
     * Toggles on the first count stops of the transit database, one at a time, and returns them in
     * that order. A second updateFavorite for the same code would remove it again, so each stop is
     * used once.
     */
    private fun addFavorites(count: Int) = stops.take(count).onEach { stop ->
        repository.updateFavorite(stop.code)
        waitFor { favorites().any { it.code == stop.code } }
    }

    private fun start() = Robolectric.buildActivity(EditFavoritesActivity::class.java).setup().get()

    /**
     * Only attached child views are read, so this sees the rows laid out on screen, not the whole
     * adapter.
     */
    private fun EditFavoritesActivity.texts(id: Int) = binding.recyclerView.run {
        (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    /**
     * Idling the main looper runs the work the click posted before the caller checks anything.
     */
    private fun EditFavoritesActivity.click(row: Int, id: Int) {
        binding.recyclerView.getChildAt(row).findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun EditFavoritesActivity.emptyState(title: Int, message: Int) = binding.noFavoritesContainer.run {
        visibility == View.VISIBLE && binding.recyclerView.visibility == View.GONE &&
            titleView.text == app.getString(title) && messageView.text == app.getString(message)
    }

    @Test
    fun eachTabShowsItsEmptyState() {
        val activity = start()
        waitFor { activity.emptyState(R.string.edit_favorites_empty_stops, R.string.edit_favorites_empty_stops_msg) }
        activity.binding.navigation.selectedItemId = R.id.navigation_lines
        waitFor { activity.emptyState(R.string.edit_favorites_empty_lines, R.string.edit_favorites_empty_lines_msg) }
    }

    @Test
    fun listsFavoriteStopsAndPinnedLinesAndDeletesThem() {
        // Each new favorite takes the next order value, so the rows show first then second.
        val (first, second) = addFavorites(2)
        val line = koinGet<TransitRepository>().database.lines.first()
        repository.updatePinnedLine(line.code)
        waitFor { repository.observePinnedLines().blockingFirst().lines.isNotEmpty() }
        val activity = start()
        waitFor { activity.texts(R.id.stop_code) == listOf(first.code, second.code) }

        activity.click(0, R.id.stop_delete_btn)
        waitFor { activity.texts(R.id.stop_code) == listOf(second.code) }
        assertEquals(listOf(second.code), favorites().map { it.code })

        activity.binding.navigation.selectedItemId = R.id.navigation_lines
        waitFor { activity.texts(R.id.line_description) == listOf(line.name) }
        activity.click(0, R.id.line_delete_btn)
        waitFor { activity.emptyState(R.string.edit_favorites_empty_lines, R.string.edit_favorites_empty_lines_msg) }
        assertEquals(emptyList<Any>(), repository.observePinnedLines().blockingFirst().lines)
    }

    @Test
    fun draggingARowByItsHandleSavesTheNewOrder() {
        val codes = addFavorites(3).map { it.code }
        val activity = start()
        val favoritesTab = repository.observeFavorites().test()
        waitFor { activity.texts(R.id.stop_code) == codes }

        val list = activity.binding.recyclerView
        val row = list.getChildAt(0)
        val handle = row.findViewById<View>(R.id.stop_drag_drop_btn)
        val x = handle.left + handle.width / 2f
        val y = row.top + row.height / 2f
        val time = SystemClock.uptimeMillis()
        // Every event shares one down time and event time; only the vertical offset changes.
        fun touch(action: Int, dy: Float) = list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y + dy, 0))
        touch(MotionEvent.ACTION_DOWN, 0f)
        // Six moves of a quarter row each end 1.5 rows down (step 6 gives height × 6 / 4), past
        // the middle of the second row, so the first two rows should swap.
        for (step in 1..6) touch(MotionEvent.ACTION_MOVE, row.height * step / 4f)
        touch(MotionEvent.ACTION_UP, row.height * 1.5f)
        // Lets delayed main-thread work up to one second run so the drop settles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val moved = listOf(codes[1], codes[0], codes[2])
        // Both the stored order, read from the stream subscribed before the drag, and the rows on
        // screen must show the swap.
        waitFor { favoritesTab.values().lastOrNull()?.map { it.code } == moved && activity.texts(R.id.stop_code) == moved }
    }

    @Test
    fun editDialogRenamesClearsAndDeletes() {
        val stop = addFavorites(1).single()
        val activity = start()
        waitFor { activity.texts(R.id.stop_name) == listOf(stop.name) }
        fun edit(): DialogEditFavoriteBinding {
            activity.click(0, R.id.btn_edit)
            val dialog = activity.supportFragmentManager.findFragmentByTag("EditFavorite") as EditFavoriteDialog
            return (dialog.binding as DialogEditFavoriteBinding).also { assertEquals(View.VISIBLE, it.deleteBtn.visibility) }
        }

        edit().apply { favoriteCustomName.setText("Home"); saveBtn.performClick() }
        waitFor { favorites().single().customName == "Home" && activity.texts(R.id.stop_name) == listOf("Home") }

        // Clearing the field and saving stores no custom name, and the row falls back to the
        // stop's own name.
        edit().apply { clearTextContainer.performClick(); saveBtn.performClick() }
        waitFor { favorites().single().customName == null && activity.texts(R.id.stop_name) == listOf(stop.name) }

        edit().deleteBtn.performClick()
        waitFor { favorites().isEmpty() && activity.emptyState(R.string.edit_favorites_empty_stops, R.string.edit_favorites_empty_stops_msg) }
    }
}
