/*
 * Holds the search screen's views as final fields, so callers reach them without lookups: a nested
 * native ad binding, two empty-state views, the stops list and the toolbar, under a LinearLayout
 * root. The constructor only stores the references it is given.
 */
package ontime;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ellanix.easybus.ui.EmptyState;

public final class ActivitySearchBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final NativeAdBinding adView;

  public final EmptyState searchInfo;

  public final EmptyState searchNotFound;

  public final RecyclerView stopsList;

  public final Toolbar toolbar;

  public ActivitySearchBinding(LinearLayout rootView, NativeAdBinding adView, EmptyState searchInfo,
      EmptyState searchNotFound, RecyclerView stopsList, Toolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.searchInfo = searchInfo;
    this.searchNotFound = searchNotFound;
    this.stopsList = stopsList;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
