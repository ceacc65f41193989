// Stand-in for android-maps-utils' ClusterRenderer (its maps need Play services): makes the marker of an item.
package com.google.maps.android.clustering.view;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;

public interface ClusterRenderer<T extends ClusterItem> {
    MarkerOptions markerOptions(T item);
}
