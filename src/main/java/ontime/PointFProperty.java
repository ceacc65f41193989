/*
 * Animatable property that moves a view's right and bottom edges to a PointF, leaving left and top
 * unchanged.
 */
package ontime;

import android.graphics.PointF;
import android.util.Property;
import android.view.View;

public final class PointFProperty extends Property<View, PointF> {
    public PointFProperty(Class<PointF> cls, String str) {
        super(cls, str);
    }

    // Write-only property: reading always yields null.
    @Override
    public final PointF get(View view) {
        return null;
    }

    @Override
    public final void set(View view, PointF pointF) {
        // Coordinates are rounded to the nearest pixel, so a point of 10.4 and 20.6 gives right 10
        // and bottom 21.
        ViewUtils.setLeftTopRightBottom(view, view.getLeft(), view.getTop(), Math.round(pointF.x), Math.round(pointF.y));
    }
}
