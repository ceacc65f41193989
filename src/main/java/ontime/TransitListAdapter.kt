/*
 * Shows a single mixed list of transit rows (stops, favorites, lines, schedules, section headers,
 * line badges, ads, placeholders and empty states) in one RecyclerView, picking the row layout
 * from the runtime class of each item. getItemViewType maps each item class to a number,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the item
 * back to that class and fills the holder's views. Taps from holders enter clickProcessor and come
 * out through onClick, which lets one tap through until enabled is set true again. Nested
 * horizontal lists use their own TransitListAdapter whose clicks are forwarded into this adapter's
 * clickProcessor, so nested and top-level taps share that one gate.
 */
package ontime

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.vipulasri.timelineview.TimelineView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.ellanix.easybus.R
import com.ellanix.easybus.database.Line
import com.ellanix.easybus.database.Stop
import com.ellanix.easybus.ui.RoundedLetter
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import ontime.AppUtils.dpToPx

/**
 * The list passed in is copied, so later changes to the caller's list do not reach the adapter;
 * only setItems, replaceItem and setFav change what is shown.
 */
class TransitListAdapter(list: List<Any>, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A PublishProcessor only delivers to subscribers present at the time of the emission, so taps
     * made before anything subscribes to onClick are lost.
     */
    val clickProcessor = PublishProcessor.create<Any>() //used by children of this view
    val longClickProcessor = PublishProcessor.create<Any>()
    /**
     * The setter is private, so outside code must go through setItems or replaceItem, which also
     * send the matching change notification.
     */
    var items = list.toMutableList()
        private set

    /**
     * Read by the onClick filter; once a tap has passed, it stays false until outside code sets it
     * back to true.
     */
    var enabled = true

    /**
     * The item of a tapped row (a code for line badges). One tap gets through until enabled is set
     * again, as the screens do when they resume, so a double tap opens one screen.
     */
    val onClick: Flowable<Any> = clickProcessor.filter { enabled }.doOnNext { enabled = false }

    /** The stop of a long-pressed stop row. */
    val onLongClick: Flowable<Any> = longClickProcessor

    /** Puts the latest version of each listed favorite, as renamed, in its row. */
    fun setFav(favorites: List<Favorite>) {
        // Each favorite replaces only the first Favorite row with the same code, and favorites
        // with no matching row are skipped. For example, with rows [Header, Favorite "A1",
        // Favorite "B2"] and favorites [B2 renamed, C3], only position 2 is replaced and C3 is
        // ignored.
        for (favorite in favorites) {
            val position = items.indexOfFirst { it is Favorite && it.code == favorite.code }
            if (position >= 0) replaceItem(position, favorite)
        }
    }

    /**
     * A position outside 0 until items.size is ignored without error, so a caller holding a stale
     * index does not crash.
     */
    fun replaceItem(position: Int, item: Any){
        if(position < 0 || position >= items.size){
            return
        }

        items[position] = item
        // Marks just this one row as changed, with no payload, so only that row is bound again
        // with the new item.
        notifyItemRangeChanged(position, 1, null)
    }

    /**
     * The list is copied into a new mutable list. notifyDataSetChanged rebinds every visible row
     * without item animations.
     */
    fun setItems(items: List<Any>){
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Each number returned here must have a branch with the same number in onCreateViewHolder, or
     * creation throws. The number 4 is never returned, and an item of any class not listed throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position]){
            is Stop -> 0
            is Line -> 1
            is HeaderItem -> 2
            is Schedule -> 3
            is Favorite -> 5
            is ShimmerPlaceholder -> 6
            is LinesAtStop -> 7
            is LineAtStop -> 8
            is UnifiedNativeAd -> 9
            is StopItem -> 10
            is EmptyStateRow -> 11
            is AdPlaceholder -> 12
            is LinesGroup -> 13
            is PinnedLine -> 14
            else -> throw Throwable("Can't find a proper view type")
        }
    }

    /**
     * The click listener is attached once, when the holder is created, and stays with the holder
     * as RecyclerView reuses it for other positions.
     */
    inner class StopViewHolder(view: View): RecyclerView.ViewHolder(view){

        val binding = StopItemBinding.bind(view)

        init{
            view.setOnClickListener(ButtonClickListener(4, this))
        }
    }

    /**
     * Uses the same layout and binding class as a stop row. Only the bind branch differs, showing
     * the custom name and a star icon.
     */
    inner class FavoriteViewHolder(view: View): RecyclerView.ViewHolder(view){
        val binding = StopItemBinding.bind(view)

        init{
            view.setOnClickListener(ButtonClickListener(0, this))
        }
    }

    /**
     * Views are looked up by id, and a missing id throws a NullPointerException that names it. The
     * root must be a LinearLayout, or the cast throws.
     */
    inner class LineViewHolder(view: View): RecyclerView.ViewHolder(view){
        val binding: LineListItemBinding

        init{
            val lineCode = view.findViewById<RoundedLetter>(R.id.line_code)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.line_code))
            val lineDescription = view.findViewById<TextView>(R.id.line_description)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.line_description))
            binding = LineListItemBinding(view as LinearLayout, lineCode, lineDescription)

            view.setOnClickListener(ButtonClickListener(2, this))
        }
    }

    /**
     * The root view is itself the section TextView, so the layout's root must be a TextView for
     * this cast to work.
     */
    inner class SectionViewHolder(view: View): RecyclerView.ViewHolder(view){
        val binding = SectionItemBinding(view as TextView, view)
    }

    /**
     * No click listener is set, so schedule rows send nothing to clickProcessor.
     */
    inner class ScheduleViewHolder(view: View): RecyclerView.ViewHolder(view){

        val binding: ScheduleListItemBinding

        init{
            // Each of the five views must exist in the inflated layout. The first missing one
            // throws and names its resource id.
            val destination = view.findViewById<TextView>(R.id.destination)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.destination))
            val hour = view.findViewById<TextView>(R.id.hour)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.hour))
            val icon = view.findViewById<ImageView>(R.id.icon)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icon))
            val line = view.findViewById<RoundedLetter>(R.id.line)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.line))
            val prediction = view.findViewById<TextView>(R.id.prediction)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.prediction))
            binding = ScheduleListItemBinding(view as ConstraintLayout, destination, hour, icon, line, prediction)
        }
    }

    /**
     * Each holder owns its own nested adapter, made once here. Binding only swaps that adapter's
     * items, so the nested RecyclerView and its layout manager are reused across recycles.
     */
    inner class LinesAtStopViewHolder(view: View): RecyclerView.ViewHolder(view){

        val binding = LinesAtStopBinding(view as RecyclerView, view)

        var lineAdapter: TransitListAdapter

        init {
            // The nested adapter gets an empty list at first and is filled in onBindViewHolder
            // from LinesAtStop.lines.
            lineAdapter = TransitListAdapter(listOf(), context)
            // The child's clickProcessor is handed this adapter's clickProcessor, so nested line
            // rows feed the same chain.
            lineAdapter.clickProcessor.subscribe(clickProcessor)

            binding.recyclerView.apply{
                // Badges scroll sideways in a single row, left to right, since reverseLayout is
                // false.
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                setHasFixedSize(true)
                adapter = lineAdapter
            }
        }

    }

    /**
     * The root of the inflated layout is the RoundedLetter itself, and it carries the click
     * listener.
     */
    inner class LineAtStopViewHolder(view: View): RecyclerView.ViewHolder(view) {

        val binding = LineAtStopBinding(view as RoundedLetter, view)

        init {
            view.setOnClickListener(ButtonClickListener(1, this))
        }
    }
    /**
     * Built the same way as LinesAtStopViewHolder, but it is created for view type 13 and bound
     * from a LinesGroup item instead of LinesAtStop.
     */
    inner class PinnedLinesViewHolder(view: View): RecyclerView.ViewHolder(view){

        val binding = LinesAtStopBinding(view as RecyclerView, view)

        var lineAdapter: TransitListAdapter

        init {
            // Clicks in the pinned badges are forwarded into this adapter's clickProcessor, so the
            // outer onClick gate also covers them.
            lineAdapter = TransitListAdapter(listOf(), context)
            lineAdapter.clickProcessor.subscribe(clickProcessor)

            binding.recyclerView.apply{
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                setHasFixedSize(true)
                adapter = lineAdapter
            }
        }

    }

    /**
     * Same layout as LineAtStopViewHolder but a different click-listener number. Its bind branch
     * always colors the badge by line, with no gray state.
     */
    inner class PinnedLineViewHolder(view: View): RecyclerView.ViewHolder(view) {

        val binding = LineAtStopBinding(view as RoundedLetter, view)

        init {
            view.setOnClickListener(ButtonClickListener(3, this))
        }
    }

    /**
     * Several types share a layout: 0 and 5 both use item_stop_list, 7 and 13 use
     * item_lines_at_stop, and 8 and 14 use item_line_at_stop. The holder class is what picks the
     * bind branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when(viewType){
            0 -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_stop_list, parent, false)
                StopViewHolder(v)
            }
            1 -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_line_list, parent, false)
                LineViewHolder(v)
            }
            2 -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_section, parent, false)
                SectionViewHolder(v)
            }
            3 -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_schedule_list, parent, false)
                ScheduleViewHolder(v)
            }
            5 -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_stop_list, parent, false)
                FavoriteViewHolder(v)
            }
            6 -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_schedule_list_shimmer, parent, false)
                ShimmerViewHolder(v)
            }
            7 -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_lines_at_stop, parent, false)
                LinesAtStopViewHolder(v)
            }
            8 -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_line_at_stop, parent, false)
                LineAtStopViewHolder(v)
            }
            9 -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_native_ad, parent, false)
                NativeAdViewHolder(v)
            }
            10 -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_stop_list_with_zone, parent, false)
                StopWithZoneViewHolder(v)
            }
            11 -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_empty_state, parent, false)
                EmptyStateViewHolder(v)
            }
            12 -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_native_ad_placeholder, parent, false)
                NativeAdPlaceholderViewHolder(v)
            }
            13 -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_lines_at_stop, parent, false)
                PinnedLinesViewHolder(v)
            }
            14 -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_line_at_stop, parent, false)
                PinnedLineViewHolder(v)
            }
            else -> throw Throwable("Wrong viewType for view holder creation")
        }
    }


    /**
     * The branch is chosen by holder class. Each branch casts items[position] to the class that
     * getItemViewType mapped to that holder, so the two methods must stay in step. Holders with no
     * branch here, such as shimmer and ad placeholder rows, get no data bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is StopViewHolder){
            val stop = items[position] as Stop
            holder.binding.apply{
                stopCode.text = stop.code
                stopName.text = stop.name
                icon.setImageResource(R.drawable.ic_stcp_logo)
                // The badge container is cleared first because a recycled holder still holds the
                // badges of the stop it last showed. Without this, badges would pile up.
                linesContainer.removeAllViews()

                // The preference is read on every bind and counts as true when the key was never
                // saved. When it is false, the container stays empty.
                if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("show_stop_lines", true)) {
                    for (line in stop.lines) {
                        val lineLetter = RoundedLetter(context)
                        lineLetter.setColor(AppUtils.getLineColor(context, line), false)
                        lineLetter.text = line
                        lineLetter.textSize = dpToPx(10).toFloat()

                        // Each badge is a square dpToPx(24) on each side, with dpToPx(4) margins
                        // on the top and right and none on the other two sides.
                        val size = dpToPx(24)
                        val layoutParams = ViewGroup.MarginLayoutParams(size, size).apply {
                            setMargins(
                                0,
                                dpToPx(4),
                                dpToPx(4),
                                0
                            )
                        }

                        lineLetter.layoutParams = layoutParams
                        linesContainer.addView(lineLetter)
                    }
                }
            }
        }else if(holder is FavoriteViewHolder){
            val favorite = items[position] as Favorite
            holder.binding.apply {
                stopCode.text = favorite.code
                // The custom name is shown when set; otherwise, when customName is null, the
                // stop's own name is used.
                stopName.text = favorite.customName ?: favorite.name

                // If getDrawable returns null, the tint step is skipped and the icon is cleared.
                icon.setImageDrawable(context.getDrawable(R.drawable.ic_star_simple)?.apply {
                    setTint(ContextCompat.getColor(context, R.color.colorAccent))
                })
            }
        }else if(holder is LineViewHolder){
            val line = items[position] as Line
            holder.binding.apply {
                lineCode.text = line.code
                lineCode.setColor(AppUtils.getLineColor(context, line.code), false)
                lineDescription.text = line.name
            }
        }else if(holder is ScheduleViewHolder){
            val schedule = items[position] as Schedule
            holder.binding.apply{
                line.text = schedule.lineCode
                line.setColor(AppUtils.getLineColor(context, schedule.lineCode), false)
                destination.text = schedule.destination

                // The wait time is followed by an apostrophe, so a waitTime of 5 shows as 5'.
                prediction.text = "${schedule.waitTime}'"
                // Real-time predictions use the realtimeSchedule color; all other schedules use
                // the normal text color.
                prediction.setTextColor(ContextCompat.getColor(context, if(schedule.realTime) R.color.realtimeSchedule else R.color.textColor))

                // An empty hour string marks a bus that is passing now: it shows the passing text
                // and the running icon. Any other hour is shown as given, with the walking icon.
                if(schedule.hour.isEmpty()){
                    hour.text = context.getString(R.string.passing)
                    icon.setImageResource(R.drawable.ic_man_run)
                }else{
                    hour.text = schedule.hour
                    icon.setImageResource(R.drawable.ic_man_walk)
                }
            }
        }else if(holder is SectionViewHolder){
            val header = items[position] as HeaderItem
            holder.binding.apply{
                section.text = header.title
            }
        }else if(holder is LinesAtStopViewHolder){
            val linesAtStop = items[position] as LinesAtStop
            // The nested adapter replaces its whole list, so the badge row always matches the
            // bound LinesAtStop.
            holder.lineAdapter.setItems(linesAtStop.lines)
        }else if(holder is LineAtStopViewHolder){

            val item = items[position] as LineAtStop
            // The item's line is a pair of the line code and a real-time flag. Lines without
            // real-time data are drawn in grayNormal instead of the line color.
            val code = item.line.first
            val realTime = item.line.second

            holder.binding.apply {
                this.code.text = code
                this.code.setColor(if(realTime) AppUtils.getLineColor(context, code) else ContextCompat.getColor(context, R.color.grayNormal), true)
            }
        }else if(holder is PinnedLinesViewHolder){
            val linesAtStop = items[position] as LinesGroup
            // Same as the LinesAtStop branch, but the nested items come from a LinesGroup.
            holder.lineAdapter.setItems(linesAtStop.lines)
        }else if(holder is PinnedLineViewHolder){

            val item = items[position] as PinnedLine

            holder.binding.apply {
                this.code.text = item.code
                this.code.setColor(AppUtils.getLineColor(context, item.code), true)
            }
        }else if(holder is NativeAdViewHolder){
            // The ad holder gets the UnifiedNativeAd object at this position and fills its own
            // views from it.
            holder.bindAd(items[position] as UnifiedNativeAd)
        }else if(holder is StopWithZoneViewHolder){
            val stopWithZone = items[position] as StopItem

            holder.binding.apply {

                // 1 = first stop, 2 = last stop, 0 = any stop in between
                val timelineType = when (position) {
                    1 -> 1
                    items.size - 2 -> 2
                    else -> 0
                }

                // j and k toggle the line drawn before and after the marker
                lineMarker.apply {
                    when (timelineType) {
                        1 -> {
                            j = false
                            b()
                            k = true
                            b()
                        }
                        2 -> {
                            j = true
                            b()
                            k = false
                            b()
                        }
                        3 -> {
                            j = false
                            b()
                            k = false
                            b()
                        }
                        else -> {
                            j = true
                            b()
                            k = true
                            b()
                        }
                    }
                    // b() is called once more after both toggles have been set for the chosen
                    // case.
                    b()
                }

                this.stopCode.text = stopWithZone.stop.code
                this.stopName.text = stopWithZone.stop.name
                // When firstOfZone is false the zone text is cleared, so a recycled row does not keep
                // an old zone.
                this.zone.text = if (stopWithZone.firstOfZone) stopWithZone.stop.zone else null
            }
        }else if(holder is EmptyStateViewHolder){
            val item = items[position] as EmptyStateRow

            holder.binding.apply {
                // setTitle is only called when the item has a title, and the title is converted
                // with toInt before it is passed.
                item.title?.let { emptyState.setTitle(it.toInt()) }
                emptyState.setMessage(item.message)
                // The action text and the action are passed together, so both come from the same
                // EmptyStateRow.
                emptyState.setAction(item.actionText, item.action)
            }
        }
    }

    /**
     * This is the only holder here that gets both a click listener and a long-click listener.
     */
    inner class StopWithZoneViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: StopListWithZoneBinding

        init {
            // All four views must exist in item_stop_list_with_zone, and the root must be a
            // LinearLayout, or creation throws.
            val lineMarker = view.findViewById<TimelineView>(R.id.line_marker)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.line_marker))
            val stopCode = view.findViewById<TextView>(R.id.stop_code)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.stop_code))
            val stopName = view.findViewById<TextView>(R.id.stop_name)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.stop_name))
            val zone = view.findViewById<TextView>(R.id.zone)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.zone))
            binding = StopListWithZoneBinding(view as LinearLayout, lineMarker, stopCode, stopName, zone)

            view.setOnClickListener(ButtonClickListener(5, this))
            view.setOnLongClickListener(StopLongClickListener(this))
        }
    }
}
