// Stand-in for a Play services ads result type (renamed) (used by AdFetcherImpl.java); compile-only.
package ontime;

public class AdResult {
}
