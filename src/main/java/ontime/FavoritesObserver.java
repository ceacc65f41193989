package ontime;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ellanix.easybus.R;
import com.ellanix.easybus.favorites.EditFavoritesActivity;
import com.ellanix.easybus.ui.EmptyState;

import java.util.List;
import java.util.Objects;

public final class FavoritesObserver<T> implements ValueConsumer {
    public final EditFavoritesActivity activity;
    public final EditFavoritesAdapter adapter;

    public FavoritesObserver(final EditFavoritesActivity activity, final EditFavoritesAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void accept(final Object o) {
        final ValuePair pair = (ValuePair)o;
        final FavoritesType favoritesType = (FavoritesType)pair.first;
        final List list = (List)pair.second;
        if (list.isEmpty()) {
            final EmptyState emptyState = ((EditFavoritesBinding)this.activity.getBinding()).noFavoritesContainer;
            final int titleOrdinal = favoritesType.ordinal();
            int titleRes;
            if (titleOrdinal != 0) {
                if (titleOrdinal != 1) {
                    throw new UnmatchedBranchException();
                }
                titleRes = R.string.edit_favorites_empty_stops;
            }
            else {
                titleRes = R.string.edit_favorites_empty_lines;
            }
            emptyState.setTitle(titleRes);
            final EmptyState messageState = ((EditFavoritesBinding)this.activity.getBinding()).noFavoritesContainer;
            final int messageOrdinal = favoritesType.ordinal();
            int messageRes;
            if (messageOrdinal != 0) {
                if (messageOrdinal != 1) {
                    throw new UnmatchedBranchException();
                }
                messageRes = R.string.edit_favorites_empty_stops_msg;
            }
            else {
                messageRes = R.string.edit_favorites_empty_lines_msg;
            }
            messageState.setMessage(messageRes);
            final FrameLayout container = ((EditFavoritesBinding)this.activity.getBinding()).noFavoritesContainer;
            KotlinIntrinsics.checkExpressionNotNull(container, "binding.noFavoritesContainer");
            container.setVisibility(0);
            final ViewGroup recyclerView = ((EditFavoritesBinding)this.activity.getBinding()).recyclerView;
            KotlinIntrinsics.checkExpressionNotNull(recyclerView, "binding.recyclerView");
            recyclerView.setVisibility(8);
        }
        else {
            final FrameLayout container = ((EditFavoritesBinding)this.activity.getBinding()).noFavoritesContainer;
            KotlinIntrinsics.checkExpressionNotNull(container, "binding.noFavoritesContainer");
            container.setVisibility(8);
            final ViewGroup recyclerView = ((EditFavoritesBinding)this.activity.getBinding()).recyclerView;
            KotlinIntrinsics.checkExpressionNotNull(recyclerView, "binding.recyclerView");
            recyclerView.setVisibility(0);
            final EditFavoritesAdapter adapter = this.adapter;
            Objects.requireNonNull(adapter);
            KotlinIntrinsics.checkParameterNotNull(list, "items");
            adapter.items = list;
            adapter.a.b();
        }
    }
}
