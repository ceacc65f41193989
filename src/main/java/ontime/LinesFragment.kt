/*
 * Shows the transit lines in a list with ad slots mixed in. Whenever refreshListProcessor emits,
 * the list is rebuilt from the repository's lines with placeholders inserted at fixed positions.
 * The processor also emits once when the subscription starts. Each time connectivity turns true,
 * four ads are loaded and swapped into those same positions. A change to the custom-line-colour
 * preference triggers a rebuild. The adapter is created in onViewCreated, and the other callbacks
 * use it afterwards.
 */
package ontime

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellanix.easybus.database.Line
import com.ellanix.easybus.stops_list.StopsListActivity
import io.reactivex.processors.BehaviorProcessor
import org.koin.android.ext.android.inject

class LinesFragment : BaseFragment<FragmentLinesBinding>(), SharedPreferences.OnSharedPreferenceChangeListener {

    private val transitRepository: TransitRepository by inject()
    private val connectivityService: ConnectivityInterface by inject()
    private val adsProvider: AdsProvider by inject()
    private lateinit var adapter: TransitListAdapter
    private val refreshListProcessor = BehaviorProcessor.create<Unit>()

    override fun onDestroyView() {
        super.onDestroyView()
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Pairs with the registration in onViewCreated, so preference changes stop reaching a
        // fragment whose view is gone.
        prefs.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        // The adapter is lateinit and is assigned in onViewCreated, which runs before onResume.
        adapter.enabled = true
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLinesBinding
    {
        return FragmentLinesBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Final positions of the ad placeholders; the ad loader later replaces items at these same
        // indices.
        val busLinesAdsIndex = listOf(8, 28, 48, 68)
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        prefs.registerOnSharedPreferenceChangeListener(this)
        adapter = TransitListAdapter(emptyList(), requireContext())

        addDisposable(adapter
            .onClick
            .subscribe({
                // Sends the clicked item, cast to Line, as the "line" extra to the stops screen.
                startActivity(Intent(requireContext(), StopsListActivity::class.java).putExtra("line", it as Line))
            }))

        //Refreshes the list with data and ad placeholders, and updates the screen
        addDisposable(AppUtils.applySchedulers(refreshListProcessor.startWith(Unit))
            .subscribe({
                // A fresh copy on every refresh, so placeholders never build up in the
                // repository's list.
                val newData = transitRepository.database.lines.toMutableList() as MutableList<TransitItem>
                for (x in busLinesAdsIndex)
                {
                    // Each insert shifts later items by one, so ascending order leaves
                    // placeholders exactly at 8, 28, 48 and 68 in the final list.
                    newData.add(x, AdPlaceholder())
                }
                adapter.setItems(newData)
            }))

        binding.linesList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.linesList.setHasFixedSize(true)
        binding.linesList.adapter = adapter

        //Replaces placeholders with Ads,  whenever internet connection is available
        addDisposable(AppUtils.onlyTrue(connectivityService.observeConnected())
            .flatMap({
                // Every time the connection becomes available, a new request for four ads is made.
                adsProvider.loadAds(4)
            })
            .subscribe({
                for ((index, item) in it.withIndex())
                {
                    // The ad at position 0 in the loaded list replaces the item at index 8, the ad
                    // at position 1 replaces the item at index 28, and so on.
                    adapter.replaceItem(busLinesAdsIndex[index], item)
                }
            }))
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {

        when (key)
        {
            "use_custom_line_color" ->
            {
                // Only this key rebuilds the list through the refresh pipeline above; other
                // preference keys are ignored.
                AppUtils.sendEvent(refreshListProcessor)
            }
        }

    }

}
