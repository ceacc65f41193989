/*
 * Reacts to each emitted pair of a favorites type and an item list on the edit-favorites screen.
 * An empty list fills the empty-state container with a title and message chosen by the type's
 * ordinal, shows that container and hides the recycler view. A non-empty list does the reverse,
 * then puts the items into the adapter and refreshes it fully. Exactly one of the two views is
 * visible after each call.
 */
package ontime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ellanix.easybus.R;
import com.ellanix.easybus.favorites.EditFavoritesActivity;
import com.ellanix.easybus.ui.EmptyState;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class FavoritesObserver<T> implements Consumer {
    public final EditFavoritesActivity activity;
    public final EditFavoritesAdapter adapter;

    public FavoritesObserver(final EditFavoritesActivity activity, final EditFavoritesAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void accept(final Object o) {
        // The value must be a kotlin Pair of a FavoritesType and a List; any other shape throws
        // ClassCastException.
        final Pair pair = (Pair)o;
        final FavoritesType favoritesType = (FavoritesType)pair.getFirst();
        final List list = (List)pair.getSecond();
        if (list.isEmpty()) {
            final EmptyState emptyState = this.activity.getBinding().noFavoritesContainer;
            final int titleOrdinal = favoritesType.ordinal();
            int titleRes;
            // Ordinal 0 selects the lines text and ordinal 1 the stops text; any other ordinal
            // throws NoWhenBranchMatchedException. The message below is chosen the same way.
            if (titleOrdinal != 0) {
                if (titleOrdinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                titleRes = R.string.edit_favorites_empty_stops;
            }
            else {
                titleRes = R.string.edit_favorites_empty_lines;
            }
            emptyState.setTitle(titleRes);
            final EmptyState messageState = this.activity.getBinding().noFavoritesContainer;
            final int messageOrdinal = favoritesType.ordinal();
            int messageRes;
            if (messageOrdinal != 0) {
                if (messageOrdinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                messageRes = R.string.edit_favorites_empty_stops_msg;
            }
            else {
                messageRes = R.string.edit_favorites_empty_lines_msg;
            }
            messageState.setMessage(messageRes);
            final FrameLayout container = this.activity.getBinding().noFavoritesContainer;
            Intrinsics.checkNotNullExpressionValue(container, "binding.noFavoritesContainer");
            // The empty state and the list are toggled together so the screen never shows both.
            container.setVisibility(View.VISIBLE);
            final ViewGroup recyclerView = this.activity.getBinding().recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
            recyclerView.setVisibility(View.GONE);
        }
        else {
            final FrameLayout container = this.activity.getBinding().noFavoritesContainer;
            Intrinsics.checkNotNullExpressionValue(container, "binding.noFavoritesContainer");
            container.setVisibility(View.GONE);
            final ViewGroup recyclerView = this.activity.getBinding().recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
            recyclerView.setVisibility(View.VISIBLE);
            final EditFavoritesAdapter adapter = this.adapter;
            Objects.requireNonNull(adapter);
            Intrinsics.checkNotNullParameter(list, "items");
            // The whole item list is replaced and notifyDataSetChanged redraws every row, because
            // no diff between the old and new items is computed.
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }
}
