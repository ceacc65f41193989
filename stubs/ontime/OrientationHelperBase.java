// Stand-in for RecyclerView's OrientationHelper, whose constructor is private (used by VerticalOrientationHelper.java); compile-only.
package ontime;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OrientationHelperBase {
    public final RecyclerView.LayoutManager layoutManager;
    public final Rect tmpRect = new Rect();

    /**
     * The second argument is ignored; RecyclerView's OrientationHelper constructor takes only the
     * layout manager.
     */
    public OrientationHelperBase(RecyclerView.LayoutManager layoutManager, Object unused) {
        this.layoutManager = layoutManager;
    }

    public abstract int getDecoratedEndWithMargin(View view);

    public abstract int getDecoratedMeasurementWithMargin(View view);

    public abstract int getDecoratedMeasurementInOtherWithMargin(View view);

    public abstract int getDecoratedStartWithMargin(View view);

    public abstract int getTotalSpace();

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getMode();

    public abstract int getModeInOther();

    public abstract int getStartPadding();

    public abstract int getTotalSpaceWithoutPadding();

    public abstract int getDecoratedEndAligned(View view);

    public abstract int getDecoratedStartAligned(View view);

    public abstract void offsetChildren(int amount);
}
