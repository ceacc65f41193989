/*
 * Shows the stops of one transit line as a list and, inside a bottom sheet, on a map, in either
 * direction of travel. onCreate reads the Line, fills the list through updateStopList, sends list
 * taps to ScheduleActivity, and subscribes to the line's pinned state and to ad loading.
 * onMapReady keeps the map and draws markers and a route line through showStopsOnMap. The reversed
 * flag is shared state: stops() chooses the forward or reverse stop codes from it, and the reverse
 * button flips it and redraws both the list and the map. The MapView gets each lifecycle callback
 * passed on to it, and createBinding wires the views by id.
 */
package com.ellanix.easybus.stops_list

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ellanix.easybus.R
import com.ellanix.easybus.database.Line
import com.ellanix.easybus.database.Stop
import com.ellanix.easybus.schedule.ScheduleActivity
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.Flowables
import ontime.ActivityStopsListBinding
import ontime.AdPlaceholder
import ontime.AdsProvider
import ontime.BottomSheetContainerBinding
import ontime.AppUtils
import ontime.BaseActivity
import ontime.ConnectivityInterface
import ontime.FavoritesRepository
import ontime.StopItem
import ontime.TransitListAdapter
import ontime.TransitRepository
import ontime.applySchedulers
import ontime.bindToActivity
import org.koin.android.ext.android.inject

class StopsListActivity : BaseActivity<ActivityStopsListBinding>(), GoogleMap.OnInfoWindowClickListener, OnMapReadyCallback {
    private val userDataService by inject<FavoritesRepository>()
    private val stopRepository by inject<TransitRepository>()
    private val connectivityService by inject<ConnectivityInterface>()
    /**
     * Kept as the Lazy that inject returns rather than a delegate, so callers read the provider
     * through value.
     */
    @JvmField val adsService = inject<AdsProvider>()

    /**
     * On first creation this is set from the intent extra; on recreation onCreate skips that step
     * and relies on the value the bindToActivity delegate already holds.
     */
    var line by bindToActivity<Line>()
    /**
     * Built once on first use as a 32 by 32 icon, and shared by every stop marker.
     */
    private val markerIcon by lazy { AppUtils.createMarkerIcon(this, false, 32, 32) }
    private lateinit var adapter: TransitListAdapter
    private lateinit var map: GoogleMap
    private var markers: List<Marker>? = null
    /**
     * False means forwardStops and true means reverseStops; stops() and the destination text both
     * read it.
     */
    private var reversed = false
    /**
     * Signalled after each list rebuild; onCreate combines it with the loaded ads so ads are
     * placed again into the new placeholders.
     */
    private val refreshSignal = BehaviorProcessor.create<Unit>()

    // Functions
    private fun stops(): List<Stop> = stopRepository.findStops(if (reversed) line.reverseStops else line.forwardStops)

    /**
     * Redraws the whole map for one direction: markers tagged with their Stop, one polyline
     * through them in list order, and the info-window handlers.
     */
    private fun showStopsOnMap(stopsList: List<Stop>) {
        // Does nothing until onMapReady has set the map; onMapReady then draws the current
        // direction itself, so an early call from the reverse button is not lost.
        if (::map.isInitialized) map.run {
            clear()
            // Needs a non-empty list, because the camera centres on the first stop at zoom 14.
            animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(stopsList[0].latitude, stopsList[0].longitude), 14f))

            setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
                override fun getInfoWindow(marker: Marker): View? = null

                override fun getInfoContents(marker: Marker): View =
                    TextView(this@StopsListActivity).apply {
                        // Reads back the Stop stored as the marker's tag, so the popup shows the
                        // stop's name.
                        text = (marker.tag as Stop).name
                    }
            })
            PolylineOptions()
                .apply {
                    width(10f)
                    color(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        resources.getColor(R.color.colorPrimary, null)
                    else resources.getColor(R.color.colorPrimary))
                }
                .also {
                    markers = stopsList.map { stop ->
                        val latLng = LatLng(stop.latitude, stop.longitude)
                        // Here it is the PolylineOptions, so the route passes through the stops in
                        // their list order; inside the let below, it is the MarkerOptions instead.
                        it.add(latLng)
                        MarkerOptions()
                            .position(latLng)
                            .icon(markerIcon)
                            .let {
                                addMarker(it).apply {
                                    // The tag carries the Stop to the info-window adapter and to
                                    // onInfoWindowClick, which both cast it back.
                                    tag = stop
                                }
                            }
                    }
                }
                .let { polyline ->
                    addPolyline(polyline)
                }
            setOnInfoWindowClickListener(this@StopsListActivity)
        }
    }

    /**
     * Rebuilds the whole adapter list with an ad slot at each end; for three stops the list has
     * five items, with placeholders at index 0 and index 4.
     */
    private fun updateStopList(stopsList: List<Stop>, animate: Boolean = false) {
        adapter.setItems(listOf(AdPlaceholder()) +
                stopsList.mapIndexed { i, stop ->
                    StopItem(
                            stop = stop,
                            firstOfZone = stopsList.getOrNull(i - 1)?.zone != stop.zone,
                    )
                } +
                listOf(AdPlaceholder()))

        binding.stopsList.scrollToPosition(0)
        AppUtils.sendEvent(refreshSignal)

        // Only the reverse button asks for the animation; clearing layoutAnimation otherwise keeps
        // an earlier animation from running again on a plain rebuild.
        if (animate)
            AnimationUtils
                .loadLayoutAnimation(this, R.anim.layout_recycler_view_anim)
                .let {
                    binding.stopsList.layoutAnimation = it
                    binding.stopsList.scheduleLayoutAnimation()
                }
        else {
            binding.stopsList.layoutAnimation = null
        }

        // Expects the line name to hold a hyphen between two ends; for a name like "A - B" the
        // reversed text is "B - A".
        binding.destination.text = if (reversed) {
            line.name.split("-")[1].trim() + " - " + line.name.split("-")[0].trim()
        } else {
            line.name.split("-")[0].trim() + " - " + line.name.split("-")[1].trim()
        }
    }

    private lateinit var bottomSheet: BottomSheetBehavior<LinearLayout>
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Any state other than collapsed, including dragging and settling, shows the blur
            // layer and hides the pin button.
            binding.backgroundBlur.visibility = if (newState != BottomSheetBehavior.STATE_COLLAPSED) View.VISIBLE else View.INVISIBLE
            if (newState != BottomSheetBehavior.STATE_COLLAPSED) {
                binding.fabPinLine.hide()
            } else {
                binding.fabPinLine.show()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // The offset goes from 0 when collapsed to 1 when expanded, so the blur fades in as
            // the sheet opens.
            binding.backgroundBlur.alpha = slideOffset
        }
    }

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(true)
            setDisplayShowCustomEnabled(false)
        }

        if (savedInstanceState == null) {
            line = intent.getSerializableExtra("line") as Line
        }

        // Each emission sets the star icon and puts in a new click listener that captures that
        // emission's pinned value.
        userDataService.dao.pinnedLineExists(line.code)
            .map { it.isNotEmpty() }
            .applySchedulers()
            .subscribe { pinned ->
                binding.fabPinLine.setImageResource(
                        if (pinned)
                            R.drawable.ic_star_simple
                        else
                            R.drawable.ic_star_simple_outline
                )
                binding.fabPinLine.setOnClickListener {
                    if (pinned)
                        userDataService.updatePinnedLine(line.code)
                    else
                        userDataService.updatePinnedLine(line.code)
                }
            }
            .let { addDisposable(it) }

        // MapView needs its owner's lifecycle calls, starting with onCreate here and going on in
        // onStart, onResume, onPause, onStop and onDestroy below.
        binding.bottomSheetContainer.mapView.onCreate(savedInstanceState)
        binding.bottomSheetContainer.mapView.getMapAsync(this)
        bottomSheet = BottomSheetBehavior.from(binding.bottomSheetContainer.bottomSheet)

        // Prepare list
        adapter = TransitListAdapter(
                list = listOf(),
                context = this
        )

        adapter.onClick
                .subscribe {
                    // The adapter emits untyped items; the cast assumes every clickable item is a
                    // Stop.
                    startActivity(Intent(this, ScheduleActivity::class.java).putExtra("stop", it as Stop))
                }
                .let { addDisposable(it) }

        adapter.onLongClick
                .subscribe {
                    val stop = it as Stop
                    // A long press opens the sheet and pans the map to the pressed stop over one
                    // second.
                    bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
                    // Before onMapReady there is no map to move yet; the sheet still opens.
                    if (::map.isInitialized) map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(stop.latitude, stop.longitude)), 1000, null)
                }
                .let { addDisposable(it) }

        binding.stopsList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.stopsList.setHasFixedSize(true)
        binding.stopsList.adapter = adapter

        binding.code.text = line.code
        // TextView marquee scrolling runs only while the view is selected, so the long destination
        // text starts scrolling after two seconds.
        binding.destination.postDelayed({ binding.destination.isSelected = true }, 2000)
        updateStopList(stopsList = stops())

        // Turn on reverse button only if line is bi-directional
        if (line.reverseStops.isNotEmpty()) {
            // The button exists only for lines with reverse stops; each press redraws the map and
            // the list for the other direction.
            binding.fabReverse.setOnClickListener {
                reversed = !reversed
                showStopsOnMap(stops())
                updateStopList(stopsList = stops(), animate = true)
            }
        } else { // Hide button
            binding.fabReverse.hide()
        }

        connectivityService.observeConnected()
            .flatMap {
                // Each connectivity emission starts a new ad request, and flatMap keeps every
                // earlier inner stream alive as well; combineLatest then repeats the latest ads
                // whenever refreshSignal fires.
                Flowables.combineLatest(refreshSignal, adsService.value.loadNativeAds(2).toFlowable())
            }
            .map { it.second }
            .subscribe {
                // The placeholders sit first and last, so ad i goes to positions[i]: index 0, then
                // adapter.itemCount - 1.
                val positions = listOf(0, adapter.itemCount - 1)
                it.forEachIndexed { i, ad ->
                    adapter.replaceItem(positions[i], ad)
                }
            }
            .let { addDisposable(it) }

        bottomSheet.addBottomSheetCallback(bottomSheetCallback)

        binding.bottomSheetContainer.stopName.setOnClickListener {
            // Tapping the stop name opens a collapsed sheet; from any other state it collapses the
            // sheet.
            bottomSheet.state = if (bottomSheet.state == BottomSheetBehavior.STATE_COLLAPSED)
                BottomSheetBehavior.STATE_EXPANDED
            else
                BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback added in onCreate so the behavior no longer holds this activity's
        // callback after destruction.
        bottomSheet.removeBottomSheetCallback(bottomSheetCallback)
        binding.bottomSheetContainer.mapView.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        binding.bottomSheetContainer.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        adapter.enabled = true
        binding.bottomSheetContainer.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.bottomSheetContainer.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.bottomSheetContainer.mapView.onStop()
    }

    /**
     * Opens the schedule of the stop whose marker popup was tapped, using the Stop stored in the
     * marker tag.
     */
    override fun onInfoWindowClick(marker: Marker) = startActivity(Intent(this, ScheduleActivity::class.java).apply {
        putExtra("stop", marker.tag as Stop)
    })

    override fun onMapReady(googleMap: GoogleMap) {
        // showStopsOnMap reads this field, so it has to be set before the call below.
        map = googleMap
        showStopsOnMap(stopsList = stops())
        binding.bottomSheetContainer.mapView.onResume()
    }

    /**
     * Builds the binding by hand from findViewById lookups; a missing view throws
     * NullPointerException with that view's resource name.
     */
    override fun createBinding(inflater: LayoutInflater): ActivityStopsListBinding {
        fun missingView(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val root = inflater.inflate(R.layout.activity_stops_list, null, false)
        val backgroundBlur = root.findViewById<View>(R.id.background_blur)
            ?: missingView(root, R.id.background_blur)
        val bottomSheetContainer = root.findViewById<View>(R.id.bottom_sheet_container)
            ?: missingView(root, R.id.bottom_sheet_container)
        // The container is cast to LinearLayout and passed both as the sheet binding's root and as
        // its bottomSheet view, which onCreate hands to BottomSheetBehavior.
        val bottomSheetLayout = bottomSheetContainer as LinearLayout
        val mapView = bottomSheetContainer.findViewById<MapView>(R.id.map_view)
            ?: missingView(bottomSheetContainer, R.id.map_view)
        val stopName = bottomSheetContainer.findViewById<TextView>(R.id.stop_name)
            ?: missingView(bottomSheetContainer, R.id.stop_name)
        val sheetBinding = BottomSheetContainerBinding(bottomSheetLayout, bottomSheetLayout, mapView, stopName)
        val code = root.findViewById<TextView>(R.id.code)
            ?: missingView(root, R.id.code)
        val destination = root.findViewById<TextView>(R.id.destination)
            ?: missingView(root, R.id.destination)
        val fabPinLine = root.findViewById<FloatingActionButton>(R.id.fab_pin_line)
            ?: missingView(root, R.id.fab_pin_line)
        val fabReverse = root.findViewById<FloatingActionButton>(R.id.fab_reverse)
            ?: missingView(root, R.id.fab_reverse)
        val stopsList = root.findViewById<RecyclerView>(R.id.stops_list)
            ?: missingView(root, R.id.stops_list)
        val toolbar = root.findViewById<Toolbar>(R.id.toolbar)
            ?: missingView(root, R.id.toolbar)
        return ActivityStopsListBinding(root as CoordinatorLayout, backgroundBlur, sheetBinding, code, destination,
                fabPinLine, fabReverse, stopsList, toolbar)
    }

    /** What ClickActionHandler's action 4 (pin or unpin the line) takes as its first argument. */
    class StopsListClickListener(@JvmField val stopsActivity: StopsListActivity)

    /**
     * Gives outside code access to the private userDataService of a given activity.
     */
    companion object {
        @JvmStatic
        fun getUserDataService(activity: StopsListActivity): FavoritesRepository = activity.userDataService
    }
}
