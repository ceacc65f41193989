// Stand-in for android-maps-utils' ClusterManager (its maps need Play services). It renders each item
// as one marker of its marker collection, through its renderer, and hands marker clicks to the item
// click listener. It does not group near items into clusters.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.collections.MarkerManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Renders at once on the calling thread, where the library clusters in a background task.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final GoogleMap map;
    private final MarkerManager markerManager = new MarkerManager();
    private final List<T> items = new ArrayList<>();
    private final Map<Marker, T> rendered = new HashMap<>();
    private ClusterRenderer<T> renderer;
    private OnClusterItemClickListener<T> clickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public MarkerManager.Collection getMarkerCollection() {
        return markerManager.getCollection();
    }

    public MarkerManager getMarkerManager() {
        return markerManager;
    }

    public void addItems(Collection<T> newItems) {
        items.addAll(newItems);
    }

    /** Draws the items again, one marker each. */
    public void cluster() {
        for (Marker marker : rendered.keySet()) {
            marker.remove();
        }
        rendered.clear();
        markerManager.getCollection().clear();
        for (T item : items) {
            Marker marker = map.addMarker(renderer.markerOptions(item));
            rendered.put(marker, item);
            markerManager.getCollection().add(marker);
        }
    }

    public void setRenderer(ClusterRenderer<T> renderer) {
        this.renderer = renderer;
        cluster();
    }

    public ClusterRenderer<T> getRenderer() {
        return renderer;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        clickListener = listener;
    }

    /**
     * Does nothing, unlike the library, which clusters again here when the zoom has changed.
     */
    @Override
    public void onCameraIdle() {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = rendered.get(marker);
        return item != null && clickListener != null && clickListener.onClusterItemClick(item);
    }
}
