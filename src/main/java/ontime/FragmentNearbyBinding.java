/*
 * Holds the nearby screen's views under a CoordinatorLayout root: a map view, a bottom sheet
 * frame, a fragment placeholder frame, an empty-state view, a plain background view, and the
 * update-location button with its container and progress bar. Callers pass all nine views to the
 * constructor, which keeps each in a final field. getRoot returns the coordinator.
 */
package ontime;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.ellanix.easybus.ui.EmptyState;
import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentNearbyBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * This field is typed only as View, so it offers no widget-specific calls.
   */
  public final View backgroundBlur;

  public final FrameLayout bottomSheet;

  public final EmptyState emptyState;

  public final FrameLayout fragmentPlaceholder;

  public final MapView mapViewContainer;

  public final FloatingActionButton updateLocation;

  public final FrameLayout updateLocationContainer;

  public final ProgressBar updateLocationProgress;

  public FragmentNearbyBinding(CoordinatorLayout rootView, View backgroundBlur,
      FrameLayout bottomSheet, EmptyState emptyState, FrameLayout fragmentPlaceholder,
      MapView mapViewContainer, FloatingActionButton updateLocation,
      FrameLayout updateLocationContainer, ProgressBar updateLocationProgress) {
    this.rootView = rootView;
    this.backgroundBlur = backgroundBlur;
    this.bottomSheet = bottomSheet;
    this.emptyState = emptyState;
    this.fragmentPlaceholder = fragmentPlaceholder;
    this.mapViewContainer = mapViewContainer;
    this.updateLocation = updateLocation;
    this.updateLocationContainer = updateLocationContainer;
    this.updateLocationProgress = updateLocationProgress;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
