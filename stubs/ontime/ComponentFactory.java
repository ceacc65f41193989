// Stand-in for a Play services component factory (renamed) (used by ProviderHolder.java); compile-only.
package ontime;

public class ComponentFactory {
}
