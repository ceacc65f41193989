/*
 * Registers global layout and scroll-changed listeners through wrappers built from the view and
 * listener. Each wrapper supplies the observer it is added to, and registration is skipped when
 * that observer is null.
 */
package ontime;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewObserverUtils {
    public static void addOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        GlobalLayoutWrapper wrapper = new GlobalLayoutWrapper(view, listener);
        ViewTreeObserver viewTreeObserver = wrapper.getObserver();
        if(viewTreeObserver == null) return;
        viewTreeObserver.addOnGlobalLayoutListener(wrapper);
    }

    public static void addOnScrollChangedListener(View view, ViewTreeObserver.OnScrollChangedListener listener) {
        ScrollChangedWrapper wrapper = new ScrollChangedWrapper(view, listener);
        ViewTreeObserver observer = wrapper.getObserver();
        if(observer == null) return ;
        observer.addOnScrollChangedListener(wrapper);
    }
}
