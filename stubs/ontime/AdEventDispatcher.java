// Stand-in for a Play services ads event listener set (renamed) (used by PresenterAdapter.java); compile-only.
package ontime;

import java.util.function.Consumer;

public interface AdEventDispatcher {
    void dispatch(Consumer<AdEventListener> action);
}
