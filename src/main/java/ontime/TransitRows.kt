package ontime

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ellanix.easybus.ui.EmptyState
import com.google.android.gms.ads.formats.UnifiedNativeAd

class ShimmerViewHolder(view: View) : RecyclerView.ViewHolder(view)

class NativeAdPlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** A list row showing a native ad. */
class NativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = NativeAdBinding.bind(view)

    fun bindAd(ad: UnifiedNativeAd) = AppUtils.bindNativeAd(ad, binding)
}

class EmptyStateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    class Binding(val emptyState: EmptyState)

    val binding = Binding(view as EmptyState)
}

/** The items lists are edited by dragging. */
interface ItemTouchViewHolder {
    fun onItemSelected()
    fun onItemClear()
}

/**
 * Taps on list rows. In TransitListAdapter the row's item goes to the click stream: 0 favorite,
 * 1 code of a line at a stop, 2 line, 3 code of a pinned line, 4 stop, 5 stop of a stops list row.
 * In EditFavoritesAdapter, 8 edits the row's item and 7 and 9 delete it.
 */
class ButtonClickListener(private val id: Int, private val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        when (val adapter = holder.bindingAdapter) {
            is TransitListAdapter -> {
                val item = adapter.items[position]
                adapter.clickProcessor.onNext(
                    when (id) {
                        1 -> (item as LineAtStop).line.first
                        3 -> (item as PinnedLine).code
                        5 -> (item as StopItem).stop
                        else -> item
                    }
                )
            }
            is EditFavoritesAdapter -> {
                val item = adapter.items[position]
                if (id == 8) adapter.editListener(item) else adapter.deleteListener(item)
            }
        }
    }
}

/** Starts dragging a row of EditFavoritesAdapter when its handle is touched (0 line, 1 stop). */
class DragTouchListener(private val id: Int, private val holder: RecyclerView.ViewHolder) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            (holder.bindingAdapter as EditFavoritesAdapter).dragStartedListener(holder)
        }
        return false
    }
}
