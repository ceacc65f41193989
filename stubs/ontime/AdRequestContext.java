// Stand-in for a Play services ads request context (renamed) (used by AdLoaderAdapter.java); compile-only.
package ontime;

public class AdRequestContext {
    public AdRequestContext(AdUnitRequest adUnitRequest, AdRequestParams adRequestParams, String adapterName) {
    }
}
