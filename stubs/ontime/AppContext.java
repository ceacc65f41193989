// Stand-in for a Play services dependency type (renamed) (used by ProviderFactory.java); compile-only.
package ontime;

public class AppContext {
}
