package ontime

import android.view.View
import ontime.TransitListAdapter.StopWithZoneViewHolder

class StopLongClickListener(private val holder: StopWithZoneViewHolder) : View.OnLongClickListener {
  override fun onLongClick(view: View): Boolean {
    // Throws ClassCastException if the item at this position isn't a StopItem.
    val adapter = holder.bindingAdapter as TransitListAdapter
    adapter.longClickProcessor.onNext((adapter.items[holder.bindingAdapterPosition] as StopItem).stop)
    return true
  }
}
