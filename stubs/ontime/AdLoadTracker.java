// Stand-in for a Play services ads load tracker (renamed) (used by AdFetcherImpl.java); compile-only.
package ontime;

public class AdLoadTracker {
    public void onLoadFinished() {
    }
}
