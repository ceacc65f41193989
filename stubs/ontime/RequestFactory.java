// Stand-in for a Play services ads request holder (renamed) (used by AdFetcherImpl.java, AdLoaderAdapter.java); compile-only.
package ontime;

public class RequestFactory {
    public AdFormatValue format;
    public AdRequestParcel request;
}
