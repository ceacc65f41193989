/*
 * Builds and holds the edit favorites activity's views: toolbar, bottom navigation, the list, an
 * empty state and a nested native ad binding. inflate creates the layout without a parent and
 * passes it to bind. bind finds each view in order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package ontime;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ellanix.easybus.R;
import com.ellanix.easybus.ui.EmptyState;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class EditFavoritesBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Toolbar toolbar;

  public final BottomNavigationView navigation;

  public final RecyclerView recyclerView;

  public final EmptyState noFavoritesContainer;

  public final NativeAdBinding adView;

  public EditFavoritesBinding(LinearLayout rootView, Toolbar toolbar,
      BottomNavigationView navigation, RecyclerView recyclerView, EmptyState noFavoritesContainer,
      NativeAdBinding adView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.navigation = navigation;
    this.recyclerView = recyclerView;
    this.noFavoritesContainer = noFavoritesContainer;
    this.adView = adView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EditFavoritesBinding inflate(LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into LayoutParams. The
    // activity's setContentView supplies them when it attaches the root.
    View root = inflater.inflate(R.layout.activity_edit_favorites, null, false);
    return bind(root);
  }

  public static EditFavoritesBinding bind(View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id naming that view. For example, if
    // toolbar and navigation are found but recycler_view is not, the message names recycler_view,
    // and the later views are never looked up.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = (BottomNavigationView) rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.no_favorites_container;
      EmptyState noFavoritesContainer = (EmptyState) rootView.findViewById(id);
      if (noFavoritesContainer == null) {
        break missingId;
      }

      id = R.id.ad_view;
      // Found as a plain View, then wrapped by NativeAdBinding.bind, so the ad's inner views are
      // reached through the nested binding.
      View adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }
      NativeAdBinding binding_adView = NativeAdBinding.bind(adView);

      // Reached only when all five views were found. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new EditFavoritesBinding((LinearLayout) rootView, toolbar, navigation, recyclerView,
          noFavoritesContainer, binding_adView);
    }
    // getResourceName returns the full package:type/entry name of the id left from the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
