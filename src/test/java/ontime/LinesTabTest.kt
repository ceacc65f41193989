/*
 * Tests the home screen's lines tab. openLinesTab sets the intro preference, builds HomeActivity,
 * selects navigation_bus, and waits until the lines list has items. The tests compare the adapter
 * items with every Line in the repository database, and check where AdPlaceholder and
 * UnifiedNativeAd items sit. They also read the colour of a row's RoundedLetter badge and follow a
 * tap to the screen it starts.
 */
package ontime

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.ellanix.easybus.AppTest
import com.ellanix.easybus.R
import com.ellanix.easybus.database.Line
import com.ellanix.easybus.home.HomeActivity
import com.ellanix.easybus.ui.RoundedLetter
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LinesTabTest : AppTest() {
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)
    private lateinit var home: HomeActivity
    private val list get() = home.findViewById<RecyclerView>(R.id.lines_list)
    private val adapter get() = list.adapter as TransitListAdapter
    /**
     * Returns the adapter positions whose item is an instance of type, in ascending order.
     */
    private fun positionsOf(type: Class<*>) = adapter.items.indices.filter { type.isInstance(adapter.items[it]) }

    private fun openLinesTab() {
        prefs.edit().putBoolean("intro", true).commit()
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_bus
        waitFor { list != null && adapter.itemCount > 0 }
    }

    @Test
    fun listsEveryLineInItsColourBetweenAdPlaceholdersAndOpensALine() {
        openLinesTab()
        val lines = koinGet<TransitRepository>().database.lines
        assertEquals(lines, adapter.items.filterIsInstance<Line>())
        // The placeholders sit at 8, 28, 48 and 68, every 20 rows starting from 8.
        assertEquals(listOf(8, 28, 48, 68), positionsOf(AdPlaceholder::class.java))
        val badge = { list.row(1).findViewById<RoundedLetter>(R.id.line_code) }
        assertEquals("205", badge().text)
        assertEquals(ContextCompat.getColor(app, R.color.stcp_color_1), badge().color)

        val before = adapter.items
        prefs.edit().putBoolean("use_custom_line_color", false).commit()
        // Changing the preference replaces the item list, so an identity check detects the
        // rebuild.
        waitFor { adapter.items !== before }
        assertEquals(ContextCompat.getColor(app, R.color.colorAccent), badge().color)

        list.row(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Clicking row 1 starts a screen with lines[1] as the "line" extra.
        assertEquals(lines[1], shadowOf(home).nextStartedActivity.getSerializableExtra("line"))
    }

    @Test
    fun adsFillThePlaceholdersOnlyWhileConnected() {
        openLinesTab()
        setConnected(false)
        shadowOf(Looper.getMainLooper()).idle()
        // While offline, the placeholders stay at the same positions.
        assertEquals(listOf(8, 28, 48, 68), positionsOf(AdPlaceholder::class.java))

        setConnected(true)
        // Once connected, each placeholder is replaced by an ad at the same position.
        waitFor { positionsOf(UnifiedNativeAd::class.java) == listOf(8, 28, 48, 68) }
        val row = list.row(8)
        assertEquals((adapter.items[8] as UnifiedNativeAd).headline, row.findViewById<TextView>(R.id.ad_headline).text)
        assertEquals("Open", row.findViewById<TextView>(R.id.ad_call_to_action).text)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.ad_container).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.ad_placeholder_container).visibility)
    }
}
