/*
 * Holds the favorites screen's views: a FrameLayout root, an empty-state view and the stops
 * RecyclerView. The constructor sets each one once as a final field, and getRoot returns the
 * frame.
 */
package ontime;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ellanix.easybus.ui.EmptyState;

public final class FragmentFavoritesBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final EmptyState noFavoritesContainer;

  public final RecyclerView stopsList;

  public FragmentFavoritesBinding(FrameLayout rootView, EmptyState noFavoritesContainer,
      RecyclerView stopsList) {
    this.rootView = rootView;
    this.noFavoritesContainer = noFavoritesContainer;
    this.stopsList = stopsList;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
