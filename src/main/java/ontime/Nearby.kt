package ontime

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.ellanix.easybus.database.Stop
import com.ellanix.easybus.ui.RoundedLetter
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import org.koin.android.ext.android.inject

/** A stop on the nearby map. */
class StopMarker(val stop: Stop) : ClusterItem {
    override fun getPosition() = LatLng(stop.latitude, stop.longitude)
}

/** Stop markers keep the map's own info window. */
class MarkerRenderer(private val context: Context) : GoogleMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View? = null
}

/** Draws each stop with the stop marker icon. */
class StopClusterRenderer(private val context: Context, map: GoogleMap, clusterManager: ClusterManager<StopMarker>) :
    DefaultClusterRenderer<StopMarker>(context, map, clusterManager) {
    private val icon by lazy { AppUtils.createMarkerIcon(context, false, 32, 32) }

    override fun onBeforeClusterItemRendered(item: StopMarker, markerOptions: MarkerOptions) {
        markerOptions.icon(icon)
    }
}

/** The nearby map's sheet: the selected stop, which a tap opens (ClickActionHandler action 1). */
class BottomSheetFragment : Fragment() {
    /** Implemented by the fragment that hosts the sheet. */
    interface NearbyHostCallback

    @JvmField
    val adsProvider: Lazy<AdsProvider> = inject()

    /** The selected stop, as a one-item list; null when none is selected. */
    val stops = MutableLiveData<List<Stop?>?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBottomSheetBinding.inflate(inflater, container, false)
        stops.observe(viewLifecycleOwner) { list ->
            val stop = list?.firstOrNull()
            binding.stopCode.text = stop?.code
            binding.stopName.text = stop?.name
            binding.linesContainer.removeAllViews()
            stop?.lines?.forEach { line ->
                binding.linesContainer.addView(RoundedLetter(requireContext()).apply {
                    text = line
                    setColor(AppUtils.getLineColor(requireContext(), line), false)
                })
            }
            binding.root.setOnClickListener(stop?.let { ClickActionHandler(1, StopHolder(this), it) })
        }
        return binding.root
    }
}

class StopHolder(@JvmField val fragment: BottomSheetFragment)
