// Stand-in for a Play services ads ad-unit info type (renamed) (used by AdFetcherImpl.java); compile-only.
package ontime;

public class AdUnitInfo {
    public String adUnitId;
}
