package ontime

import android.view.View

class StopLongClickListener(private val holder: StopWithZoneViewHolder) : View.OnLongClickListener {
  override fun onLongClick(view: View): Boolean {
    // Throws ClassCastException if the item at this position isn't a StopsList.
    holder.adapter.eventProcessor.send((holder.adapter.items[holder.bindingAdapterPosition] as StopsList).stop)
    return true
  }
}
