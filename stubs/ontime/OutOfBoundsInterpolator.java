// Stand-in for ItemTouchHelper.Callback's drag-view scroll-cap interpolator (used by ItemTouchCallback.java); compile-only.
package ontime;

import android.view.animation.Interpolator;

public final class OutOfBoundsInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    }
}
