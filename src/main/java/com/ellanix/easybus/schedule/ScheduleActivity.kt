/*
 * Drives the stop schedule screen. onCreate resolves the stop, records it as recent and fills the
 * list with a line header and three shimmer placeholders. loadSchedule then replaces these with
 * arrivals or an empty-state row. A favorites stream keeps the star button's icon and click
 * handler matching whether this stop is a favorite, and caches the list so onFavoriteSaved can
 * order a new favorite after the others. Each subscription is registered through addDisposable,
 * and linesAtStop rebuilds the header every time the list is replaced.
 */
package com.ellanix.easybus.schedule

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellanix.easybus.R
import com.ellanix.easybus.database.Stop
import com.ellanix.easybus.stops_list.StopsListActivity
import ontime.ActivityScheduleBinding
import ontime.BaseActivity
import ontime.ClickActionHandler
import ontime.ConnectivityInterface
import ontime.EditFavoriteDialog
import ontime.EmptyStateRow
import ontime.Favorite
import ontime.FavoritesRepository
import ontime.LineAtStop
import ontime.LinesAtStop
import ontime.NotificationDialogFragment
import ontime.ScheduleHolder
import ontime.ScheduleService
import ontime.ShimmerPlaceholder
import ontime.TransitListAdapter
import ontime.TransitRepository
import ontime.applySchedulers
import org.koin.android.ext.android.inject

/**
 * Next arrivals at a stop, opened with the extra "stop" (a Stop) or "code" (a stop code). From here
 * the stop is made a favorite, renamed or removed, and a reminder is set.
 */
class ScheduleActivity : BaseActivity<ActivityScheduleBinding>(), EditFavoriteDialog.EditFavoriteListener {
    private val transitRepository: TransitRepository by inject()
    /**
     * The FavoritesRepository: records the recent stop and reads and writes favorites.
     */
    private val userDataService: FavoritesRepository by inject()
    private val connectivityService: ConnectivityInterface by inject()
    private val scheduleService: ScheduleService by inject()

    /**
     * Assigned once in onCreate; linesAtStop and the click handlers read it, so none of them may
     * run before that assignment.
     */
    lateinit var stop: Stop
        private set
    private lateinit var adapter: TransitListAdapter
    /**
     * Latest list from observeFavorites; it stays empty until the first emission, in which case a
     * new favorite gets order 0.
     */
    private var favorites: List<Favorite> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A Stop extra wins; otherwise the code extra is required (the !! throws without it) and
        // first() throws when findStops returns no match.
        stop = intent.getSerializableExtra("stop") as Stop?
            ?: transitRepository.findStops(listOf(intent.getStringExtra("code")!!)).first()
        binding.stopCode.text = stop.code
        binding.stopName.text = stop.name
        userDataService.addRecent(stop.code)

        // The first row is the stop's lines with none highlighted; three ShimmerPlaceholder rows
        // stand in for arrivals until loadSchedule sets the items.
        adapter = TransitListAdapter(listOf(linesAtStop(emptySet())) + List(3) { ShimmerPlaceholder() }, this)
        binding.scheduleList.layoutManager = LinearLayoutManager(this)
        binding.scheduleList.adapter = adapter
        // A click emits a line code that is cast to String and looked up to open that line's stops
        // list; an emitted value of any other type throws ClassCastException.
        addDisposable(adapter.onClick.subscribe { code ->
            startActivity(Intent(this, StopsListActivity::class.java).putExtra("line", transitRepository.findLine(code as String)))
        })
        // Runs after the adapter is attached, since both outcomes of loadSchedule call
        // adapter.setItems.
        loadSchedule()

        addDisposable(userDataService.observeFavorites().applySchedulers().subscribe { list ->
            favorites = list
            // Matching is by stop code, and this one result decides both the icon and which
            // ClickActionHandler the button gets.
            val favorite = list.firstOrNull { it.code == stop.code }
            binding.fabFavorite.setImageResource(if (favorite != null) R.drawable.ic_star_simple else R.drawable.ic_star_simple_outline)
            // Replacing the listener on each emission keeps the handler in step with the icon
            // after any change to the favorites.
            binding.fabFavorite.setOnClickListener(
                if (favorite != null) ClickActionHandler(2, ScheduleHolder(this), favorite)
                else ClickActionHandler(3, ScheduleHolder(this), null)
            )
        })
        binding.fabNotification.setOnClickListener {
            // The dialog receives the stop code in its arguments bundle under the key code.
            NotificationDialogFragment().apply { arguments = bundleOf("code" to stop.code) }
                .show(supportFragmentManager, "Notification")
        }
    }

    override fun onResume() {
        super.onResume()
        adapter.enabled = true
    }

    /** The stop's lines, coloured when they have real-time arrivals. */
    private fun linesAtStop(realTime: Set<String>) = LinesAtStop(stop.lines.map { LineAtStop(it to realTime.contains(it)) })

    private fun loadSchedule() {
        // Offline, no request is made and the list shows the no-connection row at once.
        if (!connectivityService.isConnected()) {
            showEmptyState()
            return
        }
        // On success, lines with at least one arrival are highlighted; e.g. arrivals for lines A,
        // A and B give realTime {A, B}. The header is followed by the arrivals in result order,
        // and any error shows the no-connection row.
        addDisposable(scheduleService.schedules(stop.code).toFlowable().applySchedulers().subscribe({ result ->
            val realTime = result.schedules.map { it.lineCode }.toSet()
            adapter.setItems(listOf(linesAtStop(realTime)) + result.schedules)
        }, { showEmptyState() }))
    }

    private fun showEmptyState() {
        // The header stays, built with no highlighted lines, followed by a single EmptyStateRow
        // with the no-connection texts and no action.
        adapter.setItems(listOf(linesAtStop(emptySet()), EmptyStateRow(R.string.no_connection, R.string.no_connection_msg, null, null)))
    }

    /** A new favorite goes after the highest order, or 0 when there is none; an edited one keeps its place. */
    override fun onFavoriteSaved(favorite: Favorite, editMode: Boolean) {
        // For existing orders 0, 1 and 4 the new favorite gets 5; with no favorites maxOfOrNull is
        // null and -1 + 1 gives 0. The repository receives a one-item list.
        userDataService.saveFavorites(listOf(if (editMode) favorite else favorite.copy(order = (favorites.maxOfOrNull { it.order } ?: -1) + 1)))
    }

    override fun onFavoriteDeleted(favorite: Favorite) {
        // Removal passes only the stop code to updateFavorite; the favorite's other fields are not
        // used.
        userDataService.updateFavorite(favorite.code)
    }

    /**
     * Inflates activity_schedule without a parent, so the root takes no layout parameters from a
     * container.
     */
    override fun createBinding(inflater: LayoutInflater): ActivityScheduleBinding = ActivityScheduleBinding.inflate(inflater)
}
