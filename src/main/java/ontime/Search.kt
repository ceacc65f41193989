package ontime

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.ellanix.easybus.R
import com.ellanix.easybus.database.Stop
import com.ellanix.easybus.schedule.ScheduleActivity
import com.ellanix.easybus.search.SearchActivity
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.processors.PublishProcessor
import org.koin.java.KoinJavaComponent

/** The stop search runs on the transit database. */
typealias SearchService = TransitRepository

/** The stops of the search screen; a tap sends its stop to onClick while clickable. */
class StopsAdapter(var items: List<Stop>, private val context: Context) : RecyclerView.Adapter<StopsAdapter.StopViewHolder>() {
    var clickable = true
    val onClick: PublishProcessor<Stop> = PublishProcessor.create()

    inner class StopViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = StopItemBinding.bind(view)

        init {
            view.setOnClickListener {
                if (clickable && bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    clickable = false
                    onClick.onNext(items[bindingAdapterPosition])
                }
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StopViewHolder(LayoutInflater.from(context).inflate(R.layout.item_stop_list, parent, false))

    override fun onBindViewHolder(holder: StopViewHolder, position: Int) {
        val stop = items[position]
        holder.binding.stopCode.text = stop.code
        holder.binding.stopName.text = stop.name
        holder.binding.icon.setImageResource(R.drawable.ic_stcp_logo)
        holder.binding.linesContainer.removeAllViews()
    }
}

/** Opens the schedule of the tapped stop. */
class StopClickConsumer(private val activity: SearchActivity) : Consumer<Stop> {
    override fun accept(stop: Stop) {
        activity.startActivity(Intent(activity, ScheduleActivity::class.java).putExtra("stop", stop))
    }
}

/** The recent stops the search shows for an empty query, as many as the history keeps. */
class UserDataMapper(private val activity: SearchActivity) : Function<List<Stop>, List<Stop>> {
    override fun apply(recent: List<Stop>): List<Stop> =
        recent.take(PreferenceManager.getDefaultSharedPreferences(activity).getInt("history_max_items", 5))
}

/**
 * The query with what to list for it: the recent stops for an empty query, else the stops whose
 * name or code holds the query, accents and case ignored.
 */
class SearchResultMapper(private val activity: SearchActivity) : Function<Pair<List<Stop>, String>, Pair<String, List<Stop>>> {
    override fun apply(input: Pair<List<Stop>, String>): Pair<String, List<Stop>> {
        val (recent, query) = input
        val search = KoinJavaComponent.get(SearchService::class.java)
        val key = search.stripAccents(query.trim()).lowercase()
        if (key.isEmpty()) return query to recent
        return query to search.database.stops.filter {
            search.stripAccents(it.name).lowercase().contains(key) || it.code.lowercase().contains(key)
        }
    }
}

/** Lists the results, or shows why there are none. */
class SearchResultConsumer(private val activity: SearchActivity) : Consumer<Pair<String, List<Stop>>> {
    override fun accept(result: Pair<String, List<Stop>>) {
        val (query, stops) = result
        val binding = activity.binding as ActivitySearchBinding
        activity.adapter.items = stops
        activity.adapter.notifyDataSetChanged()
        binding.searchInfo.visibility = if (query.isBlank() && stops.isEmpty()) View.VISIBLE else View.GONE
        binding.searchNotFound.visibility = if (query.isNotBlank() && stops.isEmpty()) View.VISIBLE else View.GONE
        binding.stopsList.visibility = if (stops.isEmpty()) View.GONE else View.VISIBLE
    }
}
