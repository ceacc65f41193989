// Stand-in for a Play services ads ad-unit provider (renamed) (used by AdFetcherImpl.java); compile-only.
package ontime;

public class AdUnitProvider {
}
