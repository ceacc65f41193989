// Stand-in for a Play services ads config provider (renamed) (used by AdFetcherImpl.java); compile-only.
package ontime;

public class ConfigProvider {
}
