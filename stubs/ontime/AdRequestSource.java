// Stand-in for the type of AdUnitRequest.source, which the source does not name (Play services ads) (used by AdLoaderAdapter.java); compile-only.
package ontime;

public class AdRequestSource {
    public RequestFactory factory;
}
