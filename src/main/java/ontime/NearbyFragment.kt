/*
 * Shows transit stops as clustered markers on a map around the user's position, and opens a bottom
 * sheet for a tapped stop. onViewCreated sets up the sheet, requests the map and asks for
 * fine-location permission. onResume then shows either an empty state or the map. onMapReady
 * builds the clusters from the repository's stops, places the user marker and starts looking for a
 * location fix. googleMap, myCurrentLocationMarker and locationHelper are shared by these steps.
 * The location callbacks and moveToMyLocation rely on onMapReady having set the map and marker
 * first.
 */
package ontime

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.maps.android.clustering.ClusterManager
import com.ellanix.easybus.R
import com.ellanix.easybus.home.HomeActivity
import com.ellanix.easybus.ui.EmptyState
import org.koin.android.ext.android.inject

/**
 * The map, map-click, camera-move and cluster-item callbacks are all handled by this one object.
 * The attaching context must implement NearbyHost, because onAttach casts it.
 */
class NearbyFragment : BaseFragment<FragmentNearbyBinding>(),
    OnMapReadyCallback,
    GoogleMap.OnMapClickListener,
    GoogleMap.OnCameraMoveListener,
    BottomSheetFragment.NearbyHostCallback,
    ClusterManager.OnClusterItemClickListener<StopMarker> {
    private lateinit var googleMap: GoogleMap
    /**
     * Assigned only in onMapReady, yet read by locationListener and moveToMyLocation, so those
     * paths need the map to be ready first.
     */
    private lateinit var myCurrentLocationMarker: Marker
    private lateinit var bottomSheetFragment: BottomSheetFragment
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    /**
     * Stays null unless onResume finds a location provider enabled; each location call goes
     * through ?. and does nothing while it is null.
     */
    private var locationHelper: FusedLocationProviderClient? = null

    private val transitRepository: TransitRepository by inject()
    private val connectivityChecker: ConnectivityChecker by inject()

    /**
     * Set in onAttach and cleared in onDetach; every call uses ?. so nothing reaches the host once
     * the fragment is detached.
     */
    private var host: NearbyHost? = null

    /**
     * One shared instance, because removeLocationUpdates in onPause only stops updates registered
     * with this same callback object.
     */
    private val locationListener: LocationCallback =
        object : LocationCallback() {
            // A fresh fix moves the user's marker and the camera with it.
            override fun onLocationResult(result: LocationResult) {
                val location = result.lastLocation ?: return
                myCurrentLocationMarker.position = LatLng(location.latitude, location.longitude)
                moveToMyLocation(false)
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the activity does not implement NearbyHost.
        host = context as NearbyHost
    }

    override fun onDetach() {
        super.onDetach()
        // Leaving the screen restores both host buttons, whatever showStop last set.
        host?.updateButtonVisibility(all = true, back = true)
        host = null
    }

    override fun onPause() {
        super.onPause()
        // Updates stay off after resuming until requestLocationUpdate runs again, from the button
        // or from onMapReady.
        locationHelper?.removeLocationUpdates(locationListener)
    }

    /**
     * Builds the binding by hand from the inflated layout and fails fast if any expected child
     * view is absent.
     */
    override fun inflateBinding(li: LayoutInflater, parent: ViewGroup?): FragmentNearbyBinding {
        val view = li.inflate(R.layout.fragment_nearby, parent, false)
        // Looks up every required child; yields the id of the first one that is missing
        val missingId = run {
            val backgroundBlur = view.findViewById<View>(R.id.background_blur)
                ?: return@run R.id.background_blur
            val bottomSheet = view.findViewById<FrameLayout>(R.id.bottom_sheet)
                ?: return@run R.id.bottom_sheet
            val emptyState = view.findViewById<EmptyState>(R.id.empty_state)
                ?: return@run R.id.empty_state
            val fragmentPlaceholder = view.findViewById<FrameLayout>(R.id.fragment_placeholder)
                ?: return@run R.id.fragment_placeholder
            val mapViewContainer = view.findViewById<MapView>(R.id.map_view_container)
                ?: return@run R.id.map_view_container
            val updateLocation = view.findViewById<FloatingActionButton>(R.id.update_location)
                ?: return@run R.id.update_location
            val updateLocationContainer = view.findViewById<FrameLayout>(R.id.update_location_container)
                ?: return@run R.id.update_location_container
            val updateLocationProgress = view.findViewById<ProgressBar>(R.id.update_location_progress)
                ?: return@run R.id.update_location_progress

            // This return leaves inflateBinding itself, not just run, so the code after the block
            // only runs when some view was missing.
            return FragmentNearbyBinding(
                view as CoordinatorLayout,
                backgroundBlur,
                bottomSheet,
                emptyState,
                fragmentPlaceholder,
                mapViewContainer,
                updateLocation,
                updateLocationContainer,
                updateLocationProgress
            )
        }
        // getResourceName yields the full "package:type/entry" name, so the error message names
        // the missing id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Checks run in a fixed order (permission, then location providers, then connectivity), and
     * the first one that fails picks the empty state shown.
     */
    override fun onResume() {
        super.onResume()
        val binding = binding

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            binding.emptyState.apply {
                binding.mapViewContainer.visibility = View.GONE
                binding.updateLocationContainer.visibility = View.GONE
                binding.emptyState.visibility = View.VISIBLE

                setTitle(R.string.no_location_permission)
                setMessage(R.string.no_location_permission_msg)
                iconFile("lottie_location", playAnimation = true)
                setAction(R.string.no_location_permission_btn) { moveToSettings() }
            }
        } else {
            // Either provider is enough; for example, GPS off but network location on still counts
            // as enabled.
            val locationEnabled: Boolean = with(requireContext()) {
                val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            }.also {
                // The location client is created only on this path, which is why locationHelper
                // can remain null.
                if (it) locationHelper = LocationServices.getFusedLocationProviderClient(requireContext())
            }

            if (!locationEnabled) {
                binding.emptyState.apply {
                    binding.mapViewContainer.visibility = View.GONE
                    binding.updateLocationContainer.visibility = View.GONE
                    binding.emptyState.visibility = View.VISIBLE

                    setTitle(R.string.no_location_services)
                    setMessage(R.string.no_location_services_msg)
                    iconFile("lottie_location", playAnimation = true)
                    setAction(R.string.no_location_services_btn) { moveToSettings() }
                }
            } else if (!connectivityChecker.isConnected()) {
                binding.emptyState.apply {
                    binding.mapViewContainer.visibility = View.GONE
                    binding.updateLocationContainer.visibility = View.GONE
                    binding.emptyState.visibility = View.VISIBLE

                    setTitle(R.string.no_connection)
                    setMessage(R.string.no_connection_msg)
                    iconFile("lottie_no_connection", playAnimation = true)
                    setAction(R.string.no_connection_btn) { moveToSettings() }
                }
            } else {
                binding.emptyState.apply {
                    binding.mapViewContainer.visibility = View.VISIBLE
                    binding.updateLocationContainer.visibility = View.VISIBLE
                    binding.emptyState.visibility = View.GONE

                    // A peek height of 0 means no stop is selected, so both host buttons show; at
                    // 64dp they are hidden while the sheet is peeking.
                    val visible = bottomSheetBehavior.peekHeight == 0
                    host?.updateButtonVisibility(all = visible, back = visible)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Code 1 matches the request made in onViewCreated; grantResults is empty when the dialog
        // is dismissed without an answer.
        if (requestCode == 1 && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            binding.mapViewContainer.visibility = View.VISIBLE
            binding.emptyState.visibility = View.GONE

            val mapFragment =
                childFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment
            // Asking for the map again makes onMapReady run a second time, which is why it clears
            // the map first.
            mapFragment.getMapAsync(this)
        }
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        val binding = binding

        // B. SHEET BEHAVIOR
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)

        // Initialize map view
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Asked once per view; onRequestPermissionsResult gets the answer under request code 1.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)

        // Must exist before showStop runs, since showStop writes to its stops value; a fresh
        // instance replaces the placeholder each time the view is created.
        bottomSheetFragment = BottomSheetFragment()
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_placeholder, bottomSheetFragment)
            .commit()

        // A. BOTTOM APP BAR BACKGROUND FADE-IN
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)

        // UPDATE LOCATION FUNCTIONALITY
        binding.updateLocation.setOnClickListener {
            // The progress indicator fades in, and when the fade ends the camera snaps to wherever
            // the marker currently is.
            binding.updateLocationProgress.animate()
                .alpha(1f)
                .withEndAction {
                    moveToMyLocation(false)
                }

            // Starts repeated fixes, and each fix moves the marker and camera through
            // locationListener.
            requestLocationUpdate()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the callback added in onViewCreated, so sheet events no longer touch the
        // binding of a destroyed view.
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
    }

    /**
     * The last-location and update calls below need fine location, which is requested in
     * onViewCreated.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Ready again after a permission grant: the first run's markers go, so one user marker stays.
        googleMap.clear()

        // C. CLUSTERING
        val stops = transitRepository.database.stops

        // The cluster manager is the camera-idle and marker-click listener, so it reclusters when
        // the camera stops and routes marker taps to its items.
        val clusterManager = ClusterManager<StopMarker>(requireContext(), this.googleMap)
            .apply {
                markerCollection.setInfoWindowAdapter(MarkerRenderer(requireContext()))

                this@NearbyFragment.googleMap.setOnCameraIdleListener(this)
                this@NearbyFragment.googleMap.setOnMarkerClickListener(this)

                // B2. CLICK LISTENERS
                this@NearbyFragment.googleMap.setOnMapClickListener(this@NearbyFragment)
                this@NearbyFragment.googleMap.setOnCameraMoveListener(this@NearbyFragment)
                // Info windows go through the manager's markerManager, which uses the
                // MarkerRenderer adapter set on markerCollection.
                this@NearbyFragment.googleMap.setInfoWindowAdapter(markerManager)

                // Wraps each repository stop in one StopMarker before clustering.
                addItems(stops.map { StopMarker(it) })
                cluster()
                // Taps on single stops reach onClusterItemClick, which opens the sheet.
                setOnClusterItemClickListener(this@NearbyFragment)
                renderer = StopClusterRenderer(requireContext(), this@NearbyFragment.googleMap, this)
            }

        // Mover para A Localização
        val builder = MarkerOptions()

        // A fixed starting position is used until a real fix arrives.
        builder.position(LatLng(41.157941, -8.629132))
        builder.icon(
            AppUtils.createMarkerIcon(
                requireContext(),
                true,
                40,
                40
            )
        )

        myCurrentLocationMarker = this.googleMap.addMarker(builder)
        moveToMyLocation(false)

        // LISTENER MY LOCATION
        locationHelper?.lastLocation?.run {
            addOnSuccessListener { location: Location? ->
                if (isAdded) {
                    if (location != null) {
                        myCurrentLocationMarker.position = LatLng(location.latitude, location.longitude)
                        moveToMyLocation(false)
                    } else {
                        requestLocationUpdate()
                    }
                }
            }
            addOnFailureListener {
                requestLocationUpdate()
            }
        }
    }

    // PLUGIN METHODS
    override fun onMapClick(latLng: LatLng) {
        // Tapping empty map clears any selected stop and collapses the sheet peek.
        showStop(null)
    }

    override fun onCameraMove() {
    }

    override fun onClusterItemClick(item: StopMarker): Boolean {
        showStop(item)
        // Returning true marks the tap as handled, so the map does not apply its default
        // marker-click behaviour.
        return true
    }

    // LOCATION FUNCTION
    fun moveToMyLocation(newZoom: Boolean) {
        val cameraUpdate = if (newZoom) {
            CameraUpdateFactory.newLatLngZoom(myCurrentLocationMarker.position, 16f)
        } else {
            CameraUpdateFactory.newLatLngZoom(myCurrentLocationMarker.position, 16f)
        }

        if (newZoom) {
            googleMap.animateCamera(cameraUpdate, 1000, object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                }

                override fun onCancel() {
                }
            })
        } else {
            googleMap.moveCamera(cameraUpdate)
            binding.updateLocation
                .setImageDrawable(requireContext().getDrawable(R.drawable.ic_my_location))
        }
    }

    // STOPHOSTCALLBACK
    fun showStop(stopMarker: StopMarker?) {
        host?.updateButtonVisibility(
            all = stopMarker == null,
            back = stopMarker == null
        )

        // The value is null when there is no marker or the marker has no stop; otherwise it is a
        // single-item list.
        bottomSheetFragment.stops.value = stopMarker?.stop?.let { listOf(it) }

        bottomSheetBehavior.peekHeight = if (stopMarker != null) AppUtils.dpToPx(64)
        else 0
    }

    /**
     * Asks for high-accuracy fixes every 250ms, with no lower limit on how fast they arrive. They
     * are delivered on the main looper because the callback moves a marker and the camera, and
     * they keep coming until onPause removes the callback.
     */
    fun requestLocationUpdate() {
        locationHelper?.requestLocationUpdates(
            LocationRequest()
                .setInterval(250L)
                .setFastestInterval(0L)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY),
            locationListener,
            Looper.getMainLooper()
        )
    }

    // INTERFACES
    interface NearbyHost {
        fun updateButtonVisibility(all: Boolean, back: Boolean)
    }

    /**
     * Ties the blur overlay to the sheet. It is hidden when the sheet is collapsed and otherwise
     * follows slideOffset, so a sheet halfway between collapsed and expanded gives an alpha of
     * 0.5.
     */
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                binding.backgroundBlur.visibility =
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) View.INVISIBLE
                    else View.VISIBLE
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                binding.backgroundBlur.alpha = slideOffset
            }
        }
}
