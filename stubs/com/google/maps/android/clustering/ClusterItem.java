// Stand-in for android-maps-utils' ClusterItem (its maps need Play services): an item with a position.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();
}
