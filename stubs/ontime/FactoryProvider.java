// Stand-in for a Play services provider over a factory (renamed) (used by ProviderHolder.java); compile-only.
package ontime;

public class FactoryProvider<T> {
    public FactoryProvider(ComponentFactory factory) {
    }
}
