// Stand-in for a Play services ads Dagger loader component (renamed) (used by AdLoaderAdapter.java); compile-only.
package ontime;

public class AdLoaderComponent {
    public Provider<?> loadedAdProvider;

    public AdLoaderComponent(AdRequestManager requestManager, AdRequestContext requestContext, AdListenerModule listenerModule, Object unused) {
    }

    public AdEventSource eventSource() {
        throw new UnsupportedOperationException();
    }

    public Object result() {
        throw new UnsupportedOperationException();
    }
}
