// Stand-in for a ViewTreeObserver scroll-changed wrapper (used by ViewObserverUtils.java); compile-only.
package ontime;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ScrollChangedWrapper implements ViewTreeObserver.OnScrollChangedListener {
    private final View view;
    private final ViewTreeObserver.OnScrollChangedListener listener;

    public ScrollChangedWrapper(View view, ViewTreeObserver.OnScrollChangedListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public ViewTreeObserver getObserver() {
        ViewTreeObserver observer = view.getViewTreeObserver();
        return observer.isAlive() ? observer : null;
    }

    @Override
    public void onScrollChanged() {
        listener.onScrollChanged();
    }
}
