// Stand-in for androidx.transition's package-private ViewUtils (used by ViewAlphaProperty.java, PointFProperty.java); compile-only.
package ontime;

import android.view.View;

/**
 * Calls API 29 View methods directly, lacking the fallbacks androidx.transition uses on older
 * releases.
 */
public final class ViewUtils {
    public static final ViewUtils setAlphaImpl = new ViewUtils();

    public static float getAlpha(View view) {
        return view.getTransitionAlpha();
    }

    public void setAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
