/*
 * Holds the stop list screen's views under a CoordinatorLayout root: two text views, two floating
 * action buttons, a plain background view, the stops list, the toolbar and a nested bottom sheet
 * binding. The constructor stores each reference as given and looks nothing up.
 */
package ontime;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityStopsListBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * Typed only as View, so any layout-specific method needs a cast.
   */
  public final View backgroundBlur;

  /**
   * A nested binding rather than a view: the map view and stop name are reached through its own
   * fields.
   */
  public final BottomSheetContainerBinding bottomSheetContainer;

  public final TextView code;

  public final TextView destination;

  public final FloatingActionButton fabPinLine;

  public final FloatingActionButton fabReverse;

  public final RecyclerView stopsList;

  public final Toolbar toolbar;

  public ActivityStopsListBinding(CoordinatorLayout rootView, View backgroundBlur,
      BottomSheetContainerBinding bottomSheetContainer, TextView code, TextView destination,
      FloatingActionButton fabPinLine, FloatingActionButton fabReverse, RecyclerView stopsList,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.backgroundBlur = backgroundBlur;
    this.bottomSheetContainer = bottomSheetContainer;
    this.code = code;
    this.destination = destination;
    this.fabPinLine = fabPinLine;
    this.fabReverse = fabReverse;
    this.stopsList = stopsList;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
