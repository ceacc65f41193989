/*
 * Drives the edit favorites screen's list for its two tabs, stops and pinned lines. The chosen tab
 * is mapped to a stream of its items, tagged with the tab. Rows are reordered by dragging a
 * handle, and dropping a row saves the new order of favorite stops. The small action and listener
 * classes route item clicks, deletes and drag starts back to the activity and its view model.
 */
package ontime

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ellanix.easybus.database.Line
import com.ellanix.easybus.favorites.EditFavoritesActivity
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.Collections

/** The two tabs of the edit favorites screen. */
enum class FavoritesType { LINES, STOPS }

typealias EditType = FavoritesType

typealias FavoritesListConsumer = FavoritesObserver<Any>

/** The tab's items with the tab: favorite stops in the user's order, or the pinned lines. */
class FavoritesByTypeFunction(private val activity: EditFavoritesActivity) : Function<FavoritesType, Publisher<Pair<FavoritesType, List<Any>>>> {
    // The pair carries the tab with its items, so a subscriber can tell which tab the emitted list
    // belongs to.
    override fun apply(type: FavoritesType): Publisher<Pair<FavoritesType, List<Any>>> = when (type) {
        FavoritesType.STOPS -> activity.favoritesViewModel.observeFavorites().map { type to it }
        // Each pinned line is turned into the result of findLine for its code, in the order the
        // group lists them, so the list has one entry per pinned code.
        FavoritesType.LINES -> activity.favoritesViewModel.observePinnedLines().map { group ->
            type to group.lines.map { activity.favoritesViewModel.databaseService.findLine(it.code) }
        }
    }
}

/** Rows move by dragging their handle; dropping a favorite stop saves the new order. */
class FavoritesTouchCallback(
    private val activity: EditFavoritesActivity,
    private val adapter: EditFavoritesAdapter,
    dragDirs: Int,
    swipeDirs: Int
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    /**
     * Long press does not start a drag; drags begin only through ItemDragAction, which calls the
     * activity's ItemTouchHelper.startDrag.
     */
    override fun isLongPressDragEnabled() = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Copies, swaps and reassigns rather than mutating in place, so adapter.items is replaced
        // with a new list on every step of a drag. For example, dragging row 2 over row 1 swaps
        // those two entries, and a longer drag repeats this one neighbour at a time.
        val items = adapter.items.toMutableList()
        Collections.swap(items, viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        adapter.items = items
        // Both positions are read before notifyItemMoved runs, so they are the positions from
        // before the move.
        adapter.notifyItemMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    /**
     * Swiping changes nothing here; rows are removed only through ItemDeleteAction.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Runs for drag or swipe states but not idle. Holders that do not implement
        // ItemTouchViewHolder are skipped by the as? cast.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) (viewHolder as? ItemTouchViewHolder)?.onItemSelected()
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        (viewHolder as? ItemTouchViewHolder)?.onItemClear()
        // Runs when each drag ends, even if the row returns to its place. Only Favorite items are
        // renumbered by list position and saved. For example, moving the third stop to the top
        // gives it order 0, and the former first and second get 1 and 2. When no item is a
        // Favorite, nothing is saved, so the new row order stays only in the adapter.
        val favorites = adapter.items.filterIsInstance<Favorite>()
        if (favorites.isNotEmpty()) {
            activity.favoritesViewModel.saveFavorites(favorites.mapIndexed { order, favorite -> favorite.copy(order = order) })
        }
    }
}

/** Opens the edit dialog of a favorite stop. */
class ItemClickAction(private val activity: EditFavoritesActivity) {
    fun edit(item: Any) {
        if (item is Favorite) {
            // Only Favorite items open a dialog; clicks on other items do nothing.
            val dialog = EditFavoriteDialog.newInstance(item, true)
            dialog.setCallback(activity)
            // Back presses and outside taps do not dismiss the dialog, so it closes only through
            // its own buttons, and results go to the activity set as callback.
            dialog.isCancelable = false
            dialog.show(activity.supportFragmentManager, "EditFavorite")
        }
    }
}

/** Removes a favorite stop or unpins a line. */
class ItemDeleteAction(private val activity: EditFavoritesActivity) {
    fun delete(item: Any) {
        // Favorite rows are passed to the activity and line rows to updatePinnedLine with the
        // line's code; items of any other type are ignored.
        when (item) {
            is Favorite -> activity.onFavoriteDeleted(item)
            is Line -> activity.favoritesViewModel.updatePinnedLine(item.code)
        }
    }
}

/** Starts dragging a row. */
class ItemDragAction(private val activity: EditFavoritesActivity) {
    fun startDrag(holder: RecyclerView.ViewHolder) = activity.itemTouchHelper.startDrag(holder)
}

/**
 * These three adapt each action to a plain function type, so the adapter can take them where a
 * lambda is expected.
 */
class ItemClickListener(private val action: ItemClickAction) : (Any) -> Unit {
    override fun invoke(item: Any) = action.edit(item)
}

class ItemDeleteListener(private val action: ItemDeleteAction) : (Any) -> Unit {
    override fun invoke(item: Any) = action.delete(item)
}

class ItemDragListener(private val action: ItemDragAction) : (RecyclerView.ViewHolder) -> Unit {
    override fun invoke(holder: RecyclerView.ViewHolder) = action.startDrag(holder)
}
