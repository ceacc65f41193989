// Stand-in for the return type of AdLoaderComponent.eventSource(), which the source does not name (Play services ads) (used by AdLoaderAdapter.java); compile-only.
package ontime;

import java.util.concurrent.Executor;

public interface AdEventSource {
    void addListener(Object listener, Executor executor);
}
