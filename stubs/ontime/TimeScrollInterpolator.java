// Stand-in for ItemTouchHelper.Callback's drag-scroll interpolator (used by ItemTouchCallback.java); compile-only.
package ontime;

import android.view.animation.Interpolator;

public final class TimeScrollInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        return t * t * t * t * t;
    }
}
