/*
 * Tests StopsListActivity, which shows a line's stops both as a list and on a map. open looks the
 * line up by code, passes it as the "line" extra, captures the GoogleMap once it is ready, and
 * idles the main looper so the list and the markers get drawn. listed reads the StopItem codes
 * from the adapter, and drawn reads the Stop tags on the markers. assertOnMap checks that the
 * markers, the single polyline and the camera all follow the given stops in order. The tests cover
 * the reverse direction, pinning, taps and long presses, and ads in the list.
 */
package com.ellanix.easybus.stops_list

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellanix.easybus.AppTest
import com.ellanix.easybus.R
import com.ellanix.easybus.database.Stop
import com.ellanix.easybus.schedule.ScheduleActivity
import com.github.vipulasri.timelineview.TimelineView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ontime.FavoritesRepository
import ontime.StopItem
import ontime.TransitListAdapter
import ontime.TransitRepository
import ontime.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StopsListTest : AppTest() {
    private lateinit var activity: StopsListActivity
    private lateinit var map: GoogleMap
    private val list get() = activity.findViewById<RecyclerView>(R.id.stops_list)
    private val adapter get() = list.adapter as TransitListAdapter
    private val listed get() = adapter.items.filterIsInstance<StopItem>().map { it.stop.code }
    /**
     * Each marker's tag is the Stop it stands for.
     */
    private val drawn get() = map.markerList().map { (it.tag as Stop).code }
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    /**
     * Runs everything queued on the main looper, such as the map callback and list updates.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(code: String) {
        val line = koinGet<TransitRepository>().findLine(code)
        activity = Robolectric.buildActivity(StopsListActivity::class.java,
                Intent(app, StopsListActivity::class.java).putExtra("line", line)).setup().get()
        // The map arrives asynchronously; the idle() below lets this callback run.
        activity.findViewById<MapView>(R.id.map_view).getMapAsync { map = it }
        idle()
    }

    private fun stops(vararg codes: String) = koinGet<TransitRepository>().findStops(codes.toList())

    private fun assertOnMap(stops: List<Stop>) {
        assertEquals(stops.map { it.code }, drawn)
        // There must be exactly one polyline, and it passes through the stops in list order.
        assertEquals(stops.map { LatLng(it.latitude, it.longitude) }, map.polylineList().single().points)
        assertEquals(LatLng(stops[0].latitude, stops[0].longitude), map.cameraTarget)
        // The camera must centre on the first stop at zoom 14.
        assertEquals(14f, map.cameraZoom)
    }

    @Test
    fun showsTheForwardStopsWithTheirZonesOnTheListAndTheMap() {
        open("205")
        assertEquals("205", text(R.id.code))
        assertEquals("Campanhã - Castelo do Queijo", text(R.id.destination))
        // 9 items: the 7 forward stops, plus the first and last rows, which the ads test later
        // sees filled with ads.
        assertEquals(9, adapter.itemCount)
        val forward = stops("CNTL1", "BTLH1", "SBNT1", "PRLB2", "CORD2", "BVS1", "CAST1")
        assertEquals(forward.map { it.code }, listed)
        // Rows 1 to 7 are the stops in order; a stop without a zone shows an empty string.
        assertEquals(listOf("PRT2", "PRT1", "", "", "", "PRT2", "PRT3"), (1..7).map { list.row(it).findViewById<TextView>(R.id.zone).text.toString() })
        // Reads the j and k values of the TimelineView in a row; they are compared for the first,
        // fourth and last stop rows.
        val ends = { i: Int -> list.row(i).findViewById<TimelineView>(R.id.line_marker).let { listOf(it.j, it.k) } }
        assertEquals(listOf(listOf(false, true), listOf(true, true), listOf(true, false)), listOf(ends(1), ends(4), ends(7)))

        assertOnMap(forward)
        // The third marker is SBNT1. Its info window shows the stop's name, and clicking the
        // window starts a screen with that Stop as the "stop" extra.
        val marker = map.markerList()[2]
        assertEquals("São Bento", (map.infoWindowAdapter.getInfoContents(marker) as TextView).text)
        map.onInfoWindowClickListener.onInfoWindowClick(marker)
        assertEquals(forward[2], shadowOf(activity).nextStartedActivity.getSerializableExtra("stop"))
    }

    @Test
    fun reverseSwitchesToTheReverseStops() {
        open("205")
        activity.findViewById<View>(R.id.fab_reverse).performClick()
        idle()
        assertEquals("Castelo do Queijo - Campanhã", text(R.id.destination))
        // The reverse stops are their own list, not the forward list turned around: CMO1 and ALD1
        // appear only here.
        val reverse = stops("CAST1", "BVS1", "CMO1", "ALD1", "BTLH1", "CNTL1")
        assertEquals(reverse.map { it.code }, listed)
        assertOnMap(reverse)
    }

    @Test
    fun aLineWithoutReverseStopsHidesReverse() {
        open("ZC")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fab_reverse).visibility)
        assertEquals("Ribeira - Batalha", text(R.id.destination))
        assertEquals(listOf("RIB1", "SBNT1", "BTLH1"), listed)
        // The list and the markers must hold the same stops in the same order.
        assertEquals(listed, drawn)
    }

    @Test
    fun theStarPinsAndUnpinsTheLine() {
        open("ZC")
        val star = activity.findViewById<com.google.android.material.floatingactionbutton.FloatingActionButton>(R.id.fab_pin_line)
        // Reads the pinned line codes from the repository's first emission.
        val pinned = { koinGet<FavoritesRepository>().observePinnedLines().blockingFirst().lines.map { it.code } }
        // The star's icon resource tells the two states apart: ic_star_simple when pinned,
        // ic_star_simple_outline when not.
        val icon = { shadowOf(star.drawable).createdFromResId }
        waitFor { icon() == R.drawable.ic_star_simple_outline }
        star.performClick()
        waitFor { icon() == R.drawable.ic_star_simple }
        assertEquals(listOf("ZC"), pinned())
        star.performClick()
        waitFor { icon() == R.drawable.ic_star_simple_outline }
        assertEquals(emptyList<String>(), pinned())
    }

    @Test
    fun tappingAStopOpensItsScheduleAndALongPressShowsItOnTheMap() {
        open("ZC")
        // Row 2 is the second stop, SBNT1, because row 0 is not a stop.
        list.row(2).performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ScheduleActivity::class.java.name, started.component!!.className)
        assertEquals("SBNT1", (started.getSerializableExtra("stop") as Stop).code)

        // A long press on a row centres the map on that stop and expands the bottom sheet.
        list.row(3).performLongClick()
        idle()
        val stop = stops("BTLH1")[0]
        assertEquals(LatLng(stop.latitude, stop.longitude), map.cameraTarget)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(activity.findViewById<LinearLayout>(R.id.bottom_sheet_container)).state)
    }

    @Test
    fun aLongPressBeforeTheMapIsReadyOpensTheSheetAndLaterOnesStillMoveTheMap() {
        val line = koinGet<TransitRepository>().findLine("ZC")
        activity = Robolectric.buildActivity(StopsListActivity::class.java,
                Intent(app, StopsListActivity::class.java).putExtra("line", line)).create().start().resume().get()
        list.row(3).performLongClick()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(activity.findViewById<LinearLayout>(R.id.bottom_sheet_container)).state)
        activity.findViewById<MapView>(R.id.map_view).getMapAsync { map = it }
        idle()
        // Once the map arrives it still draws the whole line, and later long presses still move
        // its camera.
        assertOnMap(stops("RIB1", "SBNT1", "BTLH1"))
        list.row(2).performLongClick()
        idle()
        val stop = stops("SBNT1")[0]
        assertEquals(LatLng(stop.latitude, stop.longitude), map.cameraTarget)
    }

    @Test
    fun adsFillTheTwoPlaceholdersInBothDirections() {
        open("205")
        // Ads fill the rows only once the connection is reported.
        setConnected(true)
        idle()
        // The ads sit in the first and last rows, where the two placeholders were.
        val ads = { listOf(adapter.items.first(), adapter.items.last()).all { it is UnifiedNativeAd } }
        assertTrue(ads())
        val row = list.row(0)
        assertTrue(row.findViewById<TextView>(R.id.ad_headline).text.startsWith("Stand-in ad"))
        assertEquals(View.GONE, row.findViewById<View>(R.id.ad_placeholder_container).visibility)
        // After reversing the direction, both ad rows must be filled again.
        activity.findViewById<View>(R.id.fab_reverse).performClick()
        idle()
        assertTrue(ads())
    }
}
