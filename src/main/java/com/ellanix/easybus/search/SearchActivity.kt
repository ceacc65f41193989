/*
 * Shows a searchable list of stops. Recent user data from UserDataService is combined with the
 * debounced text of the toolbar SearchView, turned into results by SearchResultMapper off the main
 * thread, and handed to SearchResultConsumer on the main thread. onCreate creates the adapter and
 * routes its click stream to StopClickConsumer. It also starts a native ad load on each
 * ConnectivityService emission. Each subscription is passed to addDisposable. createBinding
 * inflates the layout and builds ActivitySearchBinding by hand, throwing on the first required
 * view it cannot find.
 */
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
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.rxkotlin.Flowables
import io.reactivex.schedulers.Schedulers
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
import org.koin.android.ext.android.inject
import java.util.concurrent.TimeUnit

class SearchActivity : BaseActivity<ViewBinding>() {
    // Inject required services
    private val userDataService : UserDataService by inject()
    private val searchService : SearchService by inject()
    private val connectivityService : ConnectivityService by inject()
    private val favoritesService : FavoritesService by inject()

    /**
     * Starts out holding an empty list and is assigned in onCreate; onResume also uses it.
     */
    lateinit var adapter : StopsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Cast binding to correct binding type
        val binding = (this.binding as ActivitySearchBinding)

        // Setup a toolbar and add a back arrow
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Setup stop list
        binding.stopsList.layoutManager = LinearLayoutManager(this)
        binding.stopsList.setHasFixedSize(true)
        adapter = StopsAdapter(emptyList(), this)
        // RequestMax makes the subscriber request an unbounded number of items, so every click the
        // adapter emits reaches StopClickConsumer. Building the subscriber as its own object lets
        // it be both subscribed and passed to addDisposable, since subscribe(Subscriber) returns
        // nothing.
        val clickSubscriber = LambdaSubscriber(
            StopClickConsumer(this),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            FlowableInternalHelper.RequestMax.INSTANCE
        )
        adapter.onClick.subscribe(clickSubscriber)
        addDisposable(clickSubscriber)
        binding.stopsList.adapter = adapter

        // Show ad banner
        val adSubscriber = LambdaSubscriber(
            NativeAdConsumer(this),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            FlowableInternalHelper.RequestMax.INSTANCE
        )
        // Each connectivity emission is mapped through LoadNativeAdFunction to a new ad stream,
        // and flatMap merges them, so several emissions can leave several loads running at once.
        connectivityService.observeConnected().flatMap(LoadNativeAdFunction(this))
            .applySchedulers().subscribe(adSubscriber)
        addDisposable(adSubscriber)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean
    {
        // Inflate menu and find the searchView
        menuInflater.inflate(R.menu.menu_search_activity, menu)
        val searchItem: MenuItem = menu.findItem(R.id.action_search)
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.queryHint = getString(R.string.search)

        // Combine the stored stops with the debounced search query
        val userData = userDataService.observeRecent()
            .map(UserDataMapper(this))
            .applySchedulers()
        // For example, typing "s", "st" and "sto" within 200 ms yields a single "sto" after a 200
        // ms pause. LATEST keeps only the newest text if downstream lags. startWith("") gives
        // combineLatest a query at once, before any debounce delay. toString turns the
        // CharSequence into a String so later equality checks compare text.
        val queries = searchView.queryTextChanges()
            .toFlowable(BackpressureStrategy.LATEST)
            .debounce(200L, TimeUnit.MILLISECONDS)
            .startWith("")
            .map { it.toString() }
        // combineLatest waits until both streams have emitted, then emits a pair on each new value
        // from either. distinctUntilChanged drops a pair equal to the previous one, such as when a
        // query settles back on the same text within the debounce window. Mapping runs on the
        // computation scheduler and results arrive on the main thread, where views can be touched.
        addDisposable(
            Flowables.combineLatest(userData, queries)
                .distinctUntilChanged()
                .observeOn(Schedulers.computation())
                .map(SearchResultMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    SearchResultConsumer(this),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION,
                    FlowableInternalHelper.RequestMax.INSTANCE
                )
        )
        // Opens the search field straight away, so typing can begin without tapping the icon.
        searchItem.expandActionView()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Sets the adapter's clickable flag back to true each time the activity resumes, whatever
        // value it held before.
        adapter.clickable = true
    }

    /**
     * Inflates without a parent and looks up each required view in turn. For example, if
     * stops_list is absent, missingId already holds R.id.stops_list when its lookup returns null.
     * The root is cast to LinearLayout, so any other root type throws ClassCastException.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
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
        // getResourceName returns the full package:type/entry name, so the message names the
        // view's ID rather than its number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
