// Stand-in for a Play services ads Dagger listener module (renamed) (used by AdLoaderAdapter.java); compile-only.
package ontime;

public class AdListenerModule {
    public AdListenerModule(AdapterCallback callback) {
    }
}
