// Stand-in for android-maps-utils' MarkerManager (its maps need Play services): the map's info window
// adapter, handing each marker to the adapter of the collection that holds it.
package com.google.maps.android.collections;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds one shared collection, where the library creates many through newCollection and looks a
 * marker up across them.
 */
public class MarkerManager implements GoogleMap.InfoWindowAdapter {
    public static class Collection {
        private final Set<Marker> markers = new HashSet<>();
        private GoogleMap.InfoWindowAdapter infoWindowAdapter;

        public void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter adapter) {
            infoWindowAdapter = adapter;
        }

        public void add(Marker marker) {
            markers.add(marker);
        }

        public void clear() {
            markers.clear();
        }
    }

    private final Collection collection = new Collection();

    public Collection getCollection() {
        return collection;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        GoogleMap.InfoWindowAdapter adapter = collection.markers.contains(marker) ? collection.infoWindowAdapter : null;
        return adapter == null ? null : adapter.getInfoWindow(marker);
    }

    @Override
    public View getInfoContents(Marker marker) {
        GoogleMap.InfoWindowAdapter adapter = collection.markers.contains(marker) ? collection.infoWindowAdapter : null;
        return adapter == null ? null : adapter.getInfoContents(marker);
    }
}
