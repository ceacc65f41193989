/*
 * Tests NearbyFragment, the home screen's map of stops and of the user's position. setUp grants or
 * denies fine location, turns GPS on or off, turns the network provider off and sets the
 * connection; openTab then builds HomeActivity, selects navigation_near and idles. The helpers
 * read the empty state's title while it hides the map, wait for a map with one marker per stop
 * plus the user's, and answer the single permission request the way the system would. The tests
 * walk the empty state through each missing condition, then cover the permission flow, selecting a
 * stop and following the user.
 */
package ontime

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Application
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.location.LocationManager
import android.location.LocationManager.GPS_PROVIDER
import android.location.LocationManager.NETWORK_PROVIDER
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.ellanix.easybus.AppTest
import com.ellanix.easybus.R
import com.ellanix.easybus.home.HomeActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

class NearbyFragmentTest : AppTest() {
    private val locations get() = shadowOf(app.getSystemService(LocationManager::class.java))
    private val stops get() = koinGet<TransitRepository>().database.stops

    /**
     * Moves the main looper's clock a second ahead and runs the work that falls due in that time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Builds a GPS fix stamped with the current time.
     */
    private fun gps(latitude: Double, longitude: Double) =
        Location(GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis() }

    private fun setUp(permission: Boolean, gps: Boolean, connected: Boolean) {
        shadowOf(app as Application).run {
            if (permission) grantPermissions(ACCESS_FINE_LOCATION) else denyPermissions(ACCESS_FINE_LOCATION)
        }
        locations.setProviderEnabled(GPS_PROVIDER, gps)
        // The network provider starts off; the first test turns it on later to get past the
        // location-services state with GPS still off.
        locations.setProviderEnabled(NETWORK_PROVIDER, false)
        koinGet<ConnectivityInterface>()
        setConnected(connected)
    }

    private fun openTab() = Robolectric.buildActivity(HomeActivity::class.java).setup().also {
        it.get().binding.navigation.selectedItemId = R.id.navigation_near
        idle()
    }

    private val HomeActivity.nearby get() = supportFragmentManager.findFragmentById(R.id.fragment_placeholder) as NearbyFragment

    private fun NearbyFragment.map(): GoogleMap {
        var map: GoogleMap? = null
        (childFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment).getMapAsync { map = it }
        // Waits for one marker per stop plus one more; the last marker is the user's.
        waitFor { map != null && map!!.markerList().size == stops.size + 1 }
        return map!!
    }

    /** The empty state's title while it shows instead of the map, else null. */
    private fun NearbyFragment.emptyTitle() = binding.emptyState.titleView.text.toString()
        .takeIf { binding.emptyState.visibility == View.VISIBLE && binding.mapViewContainer.visibility == View.GONE }

    @Test
    fun showsWhatKeepsTheMapAway() {
        setUp(permission = false, gps = false, connected = false)
        val home = openTab()
        val nearby = home.get().nearby
        // The empty state names the first missing condition, in this order: permission, then
        // location services, then connection.
        assertEquals(app.getString(R.string.no_location_permission), nearby.emptyTitle())
        nearby.binding.emptyState.actionButton.performClick()
        val settings = shadowOf(home.get()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The action button opens the app's details page in the system settings.
        assertEquals("package:" + app.packageName, settings.dataString)

        shadowOf(app as Application).grantPermissions(ACCESS_FINE_LOCATION)
        // Pausing and resuming makes the tab check its conditions again.
        home.pause().resume()
        assertEquals(app.getString(R.string.no_location_services), nearby.emptyTitle())

        locations.setProviderEnabled(NETWORK_PROVIDER, true)
        home.pause().resume()
        assertEquals(app.getString(R.string.no_connection), nearby.emptyTitle())

        setConnected(true)
        home.pause().resume()
        assertEquals(null, nearby.emptyTitle())
        assertEquals(View.GONE, nearby.binding.emptyState.visibility)
    }

    /** Answers the tab's one location request as the system dialog does, while the activity is paused. */
    private fun ActivityController<HomeActivity>.answerPermissionRequest(grant: Boolean) {
        val request = shadowOf(get()).lastRequestedPermission
        assertEquals(listOf(ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        if (grant) shadowOf(app as Application).grantPermissions(ACCESS_FINE_LOCATION)
        pause()
        get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(if (grant) PERMISSION_GRANTED else PERMISSION_DENIED))
        resume()
        idle()
        // Answering must not trigger a new request; the last request is still this same object.
        assertSame(request, shadowOf(get()).lastRequestedPermission)
    }

    @Test
    fun asksForTheLocationOnceAndShowsTheMapAndTheUserOnAGrant() {
        setUp(permission = false, gps = true, connected = true)
        locations.setLastKnownLocation(GPS_PROVIDER, gps(41.15, -8.61))
        val refused = openTab()
        refused.answerPermissionRequest(grant = false)
        // After a refusal, the permission empty state stays in place of the map.
        assertEquals(app.getString(R.string.no_location_permission), refused.get().nearby.emptyTitle())

        val granted = openTab()
        granted.answerPermissionRequest(grant = true)
        assertEquals(null, granted.get().nearby.emptyTitle())
        val map = granted.get().nearby.map()
        // The user marker, which is the last, must end up at the last known GPS location.
        waitFor { map.markerList().last().position == LatLng(41.15, -8.61) }
    }

    @Test
    fun mapShowsTheStopsAndTheUserAndSelectsAStop() {
        setUp(permission = true, gps = true, connected = true)
        locations.setLastKnownLocation(GPS_PROVIDER, gps(41.15, -8.61))
        val home = openTab().get()
        val map = home.nearby.map()
        // Every marker except the last is a stop, in the same order as the database's stops.
        val stopMarkers = map.markerList().dropLast(1)
        assertEquals(stops.map { LatLng(it.latitude, it.longitude) }, stopMarkers.map { it.position })
        waitFor { map.markerList().last().position == LatLng(41.15, -8.61) }
        assertEquals(LatLng(41.15, -8.61), map.cameraTarget)
        // The camera must centre on the user at zoom 16.
        assertEquals(16f, map.cameraZoom)

        val sheet = BottomSheetBehavior.from(home.nearby.binding.bottomSheet)
        val sheetFragment = home.nearby.childFragmentManager.findFragmentById(R.id.fragment_placeholder) as BottomSheetFragment
        fun buttons() = listOf(home.binding.fabSearch.visibility, home.binding.fabQrCode.visibility)
        // Tapping a stop marker raises the bottom sheet to a 64dp peek height, gives that stop to
        // the sheet fragment, and hides the search and QR code buttons.
        map.onMarkerClickListener.onMarkerClick(stopMarkers[1])
        idle()
        assertEquals(AppUtils.dpToPx(64), sheet.peekHeight)
        assertEquals(listOf(stops[1]), sheetFragment.stops.value)
        assertEquals(listOf(View.GONE, View.GONE), buttons())

        // A tap on the map clears the selection: the peek height drops to 0, the sheet has no
        // stops, and both buttons come back.
        map.onMapClickListener.onMapClick(LatLng(0.0, 0.0))
        idle()
        assertEquals(0, sheet.peekHeight)
        assertEquals(null, sheetFragment.stops.value)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), buttons())
    }

    @Test
    fun userMarkerFollowsFreshUpdatesAndTheLocateButtonMovesTheCamera() {
        setUp(permission = true, gps = true, connected = true)
        val nearby = openTab().get().nearby
        val map = nearby.map()
        // The user marker is kept and moved rather than replaced, so this same object must show
        // the new position.
        val user = map.markerList().last()
        idle()
        // A fresh fix moves the user marker, and the camera follows it.
        locations.simulateLocation(gps(41.16, -8.62))
        idle()
        assertEquals(LatLng(41.16, -8.62), user.position)
        assertEquals(user.position, map.cameraTarget)

        // After the camera is moved away, updateLocation brings it back to the user.
        map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(0.0, 0.0)))
        nearby.binding.updateLocation.performClick()
        idle()
        assertEquals(user.position, map.cameraTarget)
    }
}
