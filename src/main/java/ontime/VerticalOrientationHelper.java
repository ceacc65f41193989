/*
 * Measures a RecyclerView layout manager's children along the vertical axis. Start and end map to
 * top and bottom, the main measurement to height, and the "other" measurement to width.
 * Margin-aware methods add the child's RecyclerView.LayoutParams margins to its decorated bounds.
 * Padding methods read the manager's top and bottom padding, and offsetChildren shifts the
 * children vertically.
 */
package ontime;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VerticalOrientationHelper extends OrientationHelperBase {
    public VerticalOrientationHelper(RecyclerView.LayoutManager manager) {
        super(manager, null);
    }

    @Override
    public int getDecoratedEndWithMargin(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Example: decorated bottom 200 with bottomMargin 8 gives 208.
        return layoutManager.getDecoratedBottom(view) + params.bottomMargin;
    }

    @Override
    public int getDecoratedMeasurementWithMargin(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Height plus both vertical margins, for example 100 + 4 + 6 = 110.
        return layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    @Override
    public int getDecoratedMeasurementInOtherWithMargin(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
    }

    @Override
    public int getDecoratedStartWithMargin(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The margin is subtracted because it lies above the decorated top.
        return layoutManager.getDecoratedTop(view) - params.topMargin;
    }

    @Override
    public int getTotalSpace() {
        return layoutManager.getHeight();
    }

    @Override
    public int getEndAfterPadding() {
        // Where content must end: height 1000 with bottom padding 24 gives 976.
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public int getEndPadding() {
        return layoutManager.getPaddingBottom();
    }

    @Override
    public int getMode() {
        return layoutManager.getHeightMode();
    }

    @Override
    public int getModeInOther() {
        return layoutManager.getWidthMode();
    }

    @Override
    public int getStartPadding() {
        return layoutManager.getPaddingTop();
    }

    @Override
    public int getTotalSpaceWithoutPadding() {
        // Example: 1000 - 16 - 24 leaves 960 pixels between the paddings.
        return layoutManager.getHeight() - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom();
    }

    @Override
    public int getDecoratedEndAligned(View view) {
        // tmpRect is inherited and overwritten on each call, so only the edge returned here is
        // meaningful afterwards.
        layoutManager.getTransformedBoundingBox(view, true, tmpRect);
        return tmpRect.bottom;
    }

    @Override
    public int getDecoratedStartAligned(View view) {
        layoutManager.getTransformedBoundingBox(view, true, tmpRect);
        return tmpRect.top;
    }

    @Override
    public void offsetChildren(int amount) {
        layoutManager.offsetChildrenVertical(amount);
    }
}
