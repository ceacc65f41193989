// Stand-in for a Play services provided type (renamed) (used by ProviderHolder.java); compile-only.
package ontime;

public class ProvidedValue {
}
