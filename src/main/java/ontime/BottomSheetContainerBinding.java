/*
 * Holds the bottom sheet's views under a LinearLayout root: an inner LinearLayout, a Google Maps
 * MapView and the stop name text. The constructor stores them as given, and getRoot returns the
 * root.
 */
package ontime;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.google.android.gms.maps.MapView;

public final class BottomSheetContainerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout bottomSheet;

  public final MapView mapView;

  public final TextView stopName;

  public BottomSheetContainerBinding(LinearLayout rootView, LinearLayout bottomSheet,
      MapView mapView, TextView stopName) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.mapView = mapView;
    this.stopName = stopName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
