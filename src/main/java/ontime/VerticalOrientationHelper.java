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
        return layoutManager.N(view) + params.bottomMargin;
    }

    @Override
    public int getDecoratedMeasurementWithMargin(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return layoutManager.Q(view) + params.topMargin + params.bottomMargin;
    }

    @Override
    public int getDecoratedMeasurementInOtherWithMargin(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return layoutManager.R(view) + params.leftMargin + params.rightMargin;
    }

    @Override
    public int getDecoratedStartWithMargin(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return layoutManager.T(view) - params.topMargin;
    }

    @Override
    public int getTotalSpace() {
        return layoutManager.w;
    }

    @Override
    public int getEndAfterPadding() {
        return layoutManager.w - layoutManager.getPaddingBottom();
    }

    @Override
    public int getEndPadding() {
        return layoutManager.getPaddingBottom();
    }

    @Override
    public int getEnd() {
        return layoutManager.u;
    }

    @Override
    public int getStart() {
        return layoutManager.t;
    }

    @Override
    public int getStartPadding() {
        return layoutManager.getPaddingTop();
    }

    @Override
    public int getTotalSpaceWithoutPadding() {
        return layoutManager.w - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom();
    }

    @Override
    public int getDecoratedEndAligned(View view) {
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
        layoutManager.m0(amount);
    }
}
