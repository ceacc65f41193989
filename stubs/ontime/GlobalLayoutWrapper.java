// Stand-in for a ViewTreeObserver global-layout wrapper (used by ViewObserverUtils.java); compile-only.
package ontime;

import android.view.View;
import android.view.ViewTreeObserver;

public final class GlobalLayoutWrapper implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    private final ViewTreeObserver.OnGlobalLayoutListener listener;

    public GlobalLayoutWrapper(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public ViewTreeObserver getObserver() {
        ViewTreeObserver observer = view.getViewTreeObserver();
        return observer.isAlive() ? observer : null;
    }

    @Override
    public void onGlobalLayout() {
        listener.onGlobalLayout();
    }
}
