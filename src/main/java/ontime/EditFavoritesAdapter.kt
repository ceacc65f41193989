/*
 * Adapts a mixed list of Favorite and Line objects into two kinds of editable rows.
 * getItemViewType turns each item's class into a type code, onCreateViewHolder builds the matching
 * holder for that code, and onBindViewHolder fills it from the same position in items, so all
 * three must agree on codes 1 and 2. Each holder connects its buttons and drag handle to listener
 * objects tagged with numeric codes, and raises its row while it is selected.
 */
package ontime

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ellanix.easybus.R
import com.ellanix.easybus.database.Line
import com.ellanix.easybus.databinding.ItemEditFavoriteLineBinding
import com.ellanix.easybus.databinding.ItemEditFavoriteStopBinding

class EditFavoritesAdapter(
    val context: Context,
    var items: List<Any>,
    val dragStartedListener: (ViewHolder) -> Unit,
    val deleteListener: (Any) -> Unit,
    val editListener: (Any) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * For example, a Favorite yields 1 and a Line yields 2; any other element throws instead of
     * falling back to a default type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Favorite -> 1
            is Line -> 2
            else -> throw Throwable("unknown item view type")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class StopViewHolder(view: View) : ViewHolder(view), ItemTouchViewHolder {
        val binding = ItemEditFavoriteStopBinding.bind(view)

        init {
            binding.btnEdit.setOnClickListener(ButtonClickListener(8, this@StopViewHolder))
            binding.stopDeleteBtn.setOnClickListener(ButtonClickListener(9, this@StopViewHolder))
            binding.stopDragDropBtn.setOnTouchListener(DragTouchListener(1, this@StopViewHolder))
        }

        override fun onItemSelected() {
            // Lifts the row by 8 dp in z while it is selected; onItemClear sets it back to 0.
            binding.root.translationZ = AppUtils.dpToPx(8).toFloat()
        }

        override fun onItemClear() {
            binding.root.translationZ = 0f
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class LineViewHolder(view: View) : ViewHolder(view), ItemTouchViewHolder {
        val binding = ItemEditFavoriteLineBinding.bind(view)

        init {
            binding.lineDeleteBtn.setOnClickListener(ButtonClickListener(7, this@LineViewHolder))
            binding.lineDragDropBtn.setOnTouchListener(DragTouchListener(0, this@LineViewHolder))
        }

        override fun onItemSelected() {
            binding.root.translationZ = AppUtils.dpToPx(8).toFloat()
        }

        override fun onItemClear() {
            binding.root.translationZ = 0f
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is StopViewHolder -> {
                val item = items[position] as Favorite
                holder.binding.apply {
                    stopCode.text = item.code
                    // A non-null custom name is shown in place of the stop's own name.
                    stopName.text = item.customName ?: item.name
                }
            }

            is LineViewHolder -> {
                val item = items[position] as Line
                holder.binding.apply {
                    lineCode.setText(item.code)
                    // The line's color is looked up from its code, so equal codes give equal
                    // colors.
                    lineCode.setColor(AppUtils.getLineColor(context, item.code), false)
                    lineDescription.text = item.name
                }
            }

            else -> throw Throwable("unknown holder")
        }
    }

    /**
     * viewType is the code returned by getItemViewType, so 1 builds a stop row and 2 builds a line
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            1 -> {
                val view =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_edit_favorite_stop, parent, false)
                StopViewHolder(view)
            }

            2 -> {
                val view =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_edit_favorite_line, parent, false)
                LineViewHolder(view)
            }

            else -> throw Throwable("unknown view type")
        }
    }
}
