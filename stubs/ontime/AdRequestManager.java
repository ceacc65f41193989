// Stand-in for a Play services ads request manager (renamed) (used by AdFetcherImpl.java, AdLoaderAdapter.java); compile-only.
package ontime;

public class AdRequestManager {
}
