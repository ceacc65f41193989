package com.ellanix.easybus.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellanix.easybus.R
import com.ellanix.easybus.ui.EmptyState
import ontime.ActivitySearchBinding
import ontime.AdViewBinding
import ontime.BaseActivity
import ontime.ConnectivityService
import ontime.FavoritesService
import ontime.LoadNativeAdFunction
import ontime.NativeAdConsumer
import ontime.SearchResultConsumer
import ontime.SearchResultMapper
import ontime.SearchService
import ontime.StopClickConsumer
import ontime.StopsAdapter
import ontime.UserDataMapper
import ontime.UserDataService
import ontime.applySchedulers
import ontime.cw6
import ontime.d37
import ontime.ev6
import ontime.fv
import ontime.gv6
import ontime.h47
import ontime.nx6
import ontime.o57
import ontime.pz6
import ontime.xi6
import org.koin.android.ext.android.inject
import java.util.concurrent.TimeUnit

/**
 * Search screen. The stop list and ad are set up in onCreate, and the search stream is set up in
 * onCreateOptionsMenu once the SearchView exists.
 */
class SearchActivity : BaseActivity() {
    // Inject required services
    private val userDataService : UserDataService by inject()
    private val searchService : SearchService by inject()
    private val connectivityService : ConnectivityService by inject()
    private val favoritesService : FavoritesService by inject()

    lateinit var adapter : StopsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Cast binding to correct binding type
        val binding = (this.binding as ActivitySearchBinding)

        // Setup a toolbar and add a back arrow
        setSupportActionBar(binding.toolbar)
        // The toolbar arrow goes through onBackPressed, so it is handled the same way as the
        // system back button.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Setup stop list
        binding.stopsList.layoutManager = LinearLayoutManager(this)
        // The RecyclerView skips re-measuring itself when the adapter contents change. This only
        // holds while the list's size does not depend on its items.
        binding.stopsList.setHasFixedSize(true)
        // This is assigned here so that onResume, which always runs after onCreate, can use it.
        adapter = StopsAdapter(o57.f, this)
        val clickSubscriber = d37(
            StopClickConsumer(this),
            nx6.e,
            nx6.c,
            pz6.INSTANCE
        )
        adapter.onClick.r(clickSubscriber)
        // Handed to addDisposable so it is tracked with the activity's other subscriptions.
        addDisposable(clickSubscriber)
        binding.stopsList.adapter = adapter

        // Show ad banner
        val adSubscriber = d37(
            NativeAdConsumer(this),
            nx6.e,
            nx6.c,
            pz6.INSTANCE
        )
        connectivityService.observeConnection().w(LoadNativeAdFunction(this))
            .applySchedulers().r(adSubscriber)
        addDisposable(adSubscriber)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean
    {
        // Inflate menu and find the searchView
        menuInflater.inflate(R.menu.menu_search_activity, menu)
        val searchItem: MenuItem = menu.findItem(R.id.action_search)
        // This looks up the item again for its action view. searchItem is kept for
        // expandActionView below.
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.queryHint = getString(R.string.search)

        // Combine the stored stops with the debounced search query
        val userData = userDataService.observeRecentStops()
            .m(UserDataMapper(this))
            .applySchedulers()
        val queries = xi6(searchView)
            .c(gv6.LATEST)
            .g(200L, TimeUnit.MILLISECONDS)
            .o("")
            .m { it.toString() }
        addDisposable(
            ev6.F(userData, queries)
                .i()
                .n(h47.c)
                .m(SearchResultMapper(this))
                .n(cw6.a())
                .q(
                    SearchResultConsumer(this),
                    nx6.e,
                    nx6.c,
                    pz6.INSTANCE
                )
        )
        // Expanded only after the subscription is registered, so the search field opens with the
        // result stream already attached.
        searchItem.expandActionView()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Clicks are re-enabled every time the activity returns to the foreground, so a flag
        // cleared while it was away cannot keep blocking taps.
        adapter.clickable = true
    }

    /**
     * The layout is inflated without a parent. Each required view is checked in the order ad_view,
     * search_info, search_not_found, stops_list, toolbar. missingId is moved forward before each
     * lookup, so the exception names the first view not found. The root must be a LinearLayout, or
     * the cast throws ClassCastException.
     */
    override fun createBinding(inflater: LayoutInflater): fv {
        val view = inflater.inflate(R.layout.activity_search, null, false)
        // Tracks the view that is looked up, for the error message
        var missingId = R.id.ad_view
        val adViewRoot = view.findViewById<View>(R.id.ad_view)
        if (adViewRoot != null) {
            val adView = AdViewBinding.bind(adViewRoot)
            missingId = R.id.search_info
            val searchInfo = view.findViewById<EmptyState>(R.id.search_info)
            if (searchInfo != null) {
                missingId = R.id.search_not_found
                val searchNotFound = view.findViewById<EmptyState>(R.id.search_not_found)
                if (searchNotFound != null) {
                    missingId = R.id.stops_list
                    val stopsList = view.findViewById<RecyclerView>(R.id.stops_list)
                    if (stopsList != null) {
                        missingId = R.id.toolbar
                        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
                        if (toolbar != null) {
                            return ActivitySearchBinding(
                                view as LinearLayout,
                                adView,
                                searchInfo,
                                searchNotFound,
                                stopsList,
                                toolbar
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
