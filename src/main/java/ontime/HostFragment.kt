/*
 * Shows a list built from pinned lines, favorites and recent items, and opens a schedule screen
 * for a stop or a stop list for a line when an item is clicked. inflateBinding builds the view
 * binding by hand, and onViewCreated then wires three reactive streams: click resolution, list
 * contents, and favorite state for the adapter. Two relays act as triggers: preference changes
 * feed settingsRelay to rebuild the list, and each resume feeds favoritesRelay to reload
 * favorites. The preference listener is registered in onViewCreated and removed in onDestroyView.
 */
package ontime

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ellanix.easybus.R
import com.ellanix.easybus.database.Line
import com.ellanix.easybus.database.Stop
import com.ellanix.easybus.schedule.ScheduleActivity
import com.ellanix.easybus.stops_list.StopsListActivity
import com.ellanix.easybus.ui.EmptyState
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.Flowables
import org.koin.android.ext.android.inject

class HostFragment : BaseFragment<FragmentFavoritesBinding>(), SharedPreferences.OnSharedPreferenceChangeListener {

    private val transitRepository: TransitRepository by inject()
    private val favoritesRepository: FavoritesRepository by inject()
    internal val connectivityService: ConnectivityInterface by inject()
    private val stopsRepository: Any by inject()
    /**
     * Gets an event on every resume; being a BehaviorProcessor it keeps its last event, so
     * combineLatest can pair it with connectivity values that arrive later.
     */
    private val favoritesRelay: BehaviorProcessor<Unit> = BehaviorProcessor.create<Unit>()
    /**
     * Gets an event from onSharedPreferenceChanged and is the trigger passed to
     * AppUtils.repeatWhen for the list stream.
     */
    private val settingsRelay: BehaviorProcessor<Unit> = BehaviorProcessor.create<Unit>()
    /**
     * Created in onViewCreated, which runs before onResume touches it.
     */
    private lateinit var adapter: TransitListAdapter

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration in onViewCreated so preference changes stop reaching a fragment
        // whose view is gone.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        AppUtils.sendEvent(favoritesRelay)
        adapter.enabled = true
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFavoritesBinding {
        val view = inflater.inflate(R.layout.fragment_favorites, container, false)
        // Id of the first required child that could not be found
        var missingId = R.id.no_favorites_container
        val noFavoritesContainer = view.findViewById<EmptyState>(R.id.no_favorites_container)
        if (noFavoritesContainer != null) {
            missingId = R.id.stops_list
            val stopsList = view.findViewById<RecyclerView>(R.id.stops_list)
            if (stopsList != null) {
                // The cast throws ClassCastException if the layout root is not a FrameLayout.
                return FragmentFavoritesBinding(view as FrameLayout, noFavoritesContainer, stopsList)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        PreferenceManager.getDefaultSharedPreferences(requireContext()).registerOnSharedPreferenceChangeListener(this)
        adapter = TransitListAdapter(emptyList(), requireContext())
        // Resolve clicked favorites and line codes to the stop or line they refer to
        addDisposable(AppUtils.applySchedulers(adapter.onClick.map {
            when (it) {
                is Favorite -> transitRepository.findStops(listOf(it.code)).first()
                is String -> transitRepository.findLine(it)
                else -> it
            }
        }).subscribe {
            // Resolved values that are neither Stop nor Line, such as items passed through by the
            // else branch, open nothing.
            if (it is Stop) {
                startActivity(Intent(requireContext(), ScheduleActivity::class.java).putExtra("stop", it))
            } else if (it is Line) {
                startActivity(Intent(requireContext(), StopsListActivity::class.java).putExtra("line", it))
            }
        })
        binding.stopsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        (binding.stopsList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = true
        binding.stopsList.adapter = adapter
        // combineLatest emits only after all three repository flows have emitted once, then on
        // each change of any of them; each result goes through RecentsListMapper.
        addDisposable(AppUtils.applySchedulers(AppUtils.repeatWhen(Flowables.combineLatest(
                favoritesRepository.observePinnedLines(),
                favoritesRepository.observeFavorites(),
                favoritesRepository.observeRecent()
        ), settingsRelay).map(RecentsListMapper<Any, Any>(this))).subscribe {
            adapter.setItems(it as List<Any>)
            // The empty state is visible exactly when the mapped list has no items.
            binding.noFavoritesContainer.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        })
        // switchMap drops the previous favorites subscription on each new trigger, so only one
        // stays active.
        addDisposable(Flowables.combineLatest(favoritesRelay, AppUtils.onlyTrue(connectivityService.observeConnected()))
                .switchMap { AppUtils.applySchedulers(favoritesRepository.observeFavorites()) }
                .subscribe { adapter.setFav(it) })
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        // These settings change what the lists show, so rebuild them
        if (key == "show_history_favs" || key == "show_stop_lines" || key == "history_max_items") {
            // Any other key leaves the lists unchanged.
            AppUtils.sendEvent(settingsRelay)
        }
    }
}
