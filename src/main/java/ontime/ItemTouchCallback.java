/*
 * Base callback for dragging and swiping RecyclerView items. getAbsoluteMovementFlags packs the
 * stored drag and swipe flags into one int, one byte per state, and resolves the direction bits
 * for the view's layout direction. While an item is dragged past an edge,
 * interpolateOutOfBoundsScroll computes a per-frame scroll step from how far past the edge it is
 * and for how long. That step is capped by a dimension read once and cached. onChildDraw lifts the
 * active item above its siblings and moves it by the given offsets, and subclasses supply
 * onSwiped.
 */
package ontime;

import android.graphics.Canvas;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.ellanix.easybus.R;

public abstract class ItemTouchCallback
{
    public static final Interpolator dragInterpolator;
    public static final Interpolator scrollInterpolator;
    /**
     * A value of -1 means the dimension has not been read yet; getMaxDragScroll fills it on the
     * first call.
     */
    public int cachedMaxDragScroll;
    public int dragFlags;
    public int swipeFlags;
    
    static {
        scrollInterpolator = new TimeScrollInterpolator();
        dragInterpolator = new OutOfBoundsInterpolator();
    }
    
    public ItemTouchCallback(final int dragFlags, final int swipeFlags) {
        this.cachedMaxDragScroll = -1;
        this.swipeFlags = swipeFlags;
        this.dragFlags = dragFlags;
    }
    
    public static int convertToRelativeDirection(final int flags, int direction) {
        // Selects bits 0x04 and 0x08 of each byte; when none are set, the flags come back
        // unchanged. For LTR each selected bit moves up two places, so 0x04 becomes 0x10 and 0x08
        // becomes 0x20.
        final int maskedFlags = flags & 0xC0C0C;
        if (maskedFlags == 0) {
            return flags;
        }
        final int otherFlags = flags & ~maskedFlags;
        if (direction == View.LAYOUT_DIRECTION_LTR) {
            direction = maskedFlags << 2;
        }
        else {
            // For any other direction the pair is swapped. 0x04 shifts to 0x08, is cleared by the
            // mask and is added back two places higher as 0x20. 0x08 shifts to 0x10 and is kept.
            final int shifted = maskedFlags << 1;
            direction = (shifted & 0xFFF3F3F3) | otherFlags;
            direction |= (shifted & 0xC0C0C) << 2;
            return direction;
        }
        return direction | otherFlags;
    }
    
    public final int getMaxDragScroll(final RecyclerView recyclerView) {
        if (this.cachedMaxDragScroll == -1) {
            this.cachedMaxDragScroll = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
        }
        return this.cachedMaxDragScroll;
    }
    
    public int convertToAbsoluteDirection(final int flags, final int direction) {
        // Reverse mapping on bits 0x10 and 0x20 of each byte; when none are set, the flags come
        // back unchanged. For LTR they move down two places, so 0x10 becomes 0x04 and 0x20 becomes
        // 0x08.
        final int maskedFlags = flags & 0x303030;
        if (maskedFlags == 0) {
            return flags;
        }
        final int otherFlags = flags & ~maskedFlags;
        if (direction == View.LAYOUT_DIRECTION_LTR) {
            return otherFlags | maskedFlags >> 2;
        }
        // Otherwise the pair is swapped. 0x10 shifts to 0x08 and is kept, while 0x20 shifts to
        // 0x10, is cleared by the mask and returns as 0x04.
        final int shifted = maskedFlags >> 1;
        return (shifted & 0x303030) >> 2 | ((0xFFCFCFCF & shifted) | otherFlags);
    }
    
    public final int getAbsoluteMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = this.dragFlags;
        final int swipeFlags = this.swipeFlags;
        // Drag flags go into bits 16 to 23, swipe flags into bits 8 to 15 and their union into
        // bits 0 to 7. For example, drag 0x03 and swipe 0x0C give 0x030C0F, which stays unchanged
        // because no 0x30 bits are set.
        return this.convertToAbsoluteDirection(dragFlags << 16 | (swipeFlags << 8 | (swipeFlags | dragFlags) << 0), recyclerView.getLayoutDirection());
    }
    
    public int interpolateOutOfBoundsScroll(final RecyclerView recyclerView, final int viewSize, final int outOfBounds, final int totalSize, final long elapsedMillis) {
        final int maxDragScroll = this.getMaxDragScroll(recyclerView);
        final int abs = Math.abs(outOfBounds);
        final float maxTimeRatio = 1.0f;
        final int direction = (int)Math.signum(outOfBounds);
        // The distance past the edge is taken as a fraction of viewSize, capped at 1. The drag
        // interpolator's output then scales the cached maximum, carrying the sign of outOfBounds.
        final float outOfBoundsRatio = Math.min(1.0f, abs * 1.0f / viewSize);
        final int cappedScroll = (int)(ItemTouchCallback.dragInterpolator.getInterpolation(outOfBoundsRatio) * (maxDragScroll * direction));
        float timeRatio;
        // Time spent past the edge ramps the step up: 1000 ms gives a ratio of 0.5, and anything
        // beyond 2000 ms uses 1.
        if (elapsedMillis > 2000L) {
            timeRatio = maxTimeRatio;
        }
        else {
            timeRatio = elapsedMillis / 2000.0f;
        }
        int scroll = (int)(ItemTouchCallback.scrollInterpolator.getInterpolation(timeRatio) * cappedScroll);
        // A step that truncates to 0 becomes 1 when outOfBounds is positive and -1 otherwise, so
        // the result is never 0.
        if (scroll == 0) {
            if (outOfBounds > 0) {
                scroll = 1;
            }
            else {
                scroll = -1;
            }
        }
        return scroll;
    }
    
    public void onChildDraw(final Canvas canvas, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
        final View itemView = viewHolder.itemView;
        // The tag marks that the elevation was already raised for this drag, so the siblings are
        // scanned once instead of on every frame.
        if (isCurrentlyActive && itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            final Float elevation = itemView.getElevation();
            final int childCount = recyclerView.getChildCount();
            float maxElevation = 0.0f;
            float nextMax;
            // Finds the highest elevation among the other children; the dragged view is skipped so
            // its own value is not counted.
            for (int i = 0; i < childCount; ++i, maxElevation = nextMax) {
                final View child = recyclerView.getChildAt(i);
                if (child == itemView) {
                    nextMax = maxElevation;
                }
                else {
                    final float childElevation = child.getElevation();
                    nextMax = maxElevation;
                    if (childElevation > maxElevation) {
                        nextMax = childElevation;
                    }
                }
            }
            // Sitting one unit above that maximum draws the item over its neighbours, and its
            // earlier elevation is kept in the tag.
            itemView.setElevation(maxElevation + 1.0f);
            itemView.setTag(R.id.item_touch_helper_previous_elevation, elevation);
        }
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);
    }
    
    public abstract void onSwiped(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder);
}
