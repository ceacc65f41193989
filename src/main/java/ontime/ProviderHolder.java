/*
 * Shared Provider whose get returns a ProvidedValue. The value comes from a ComponentFactory
 * wrapped in a FactoryProvider and then in ProviderUtils.memoize.
 */
package ontime;

public final class ProviderHolder implements Provider {
    public static ProviderHolder INSTANCE = new ProviderHolder();

    public final Provider<ProvidedValue> provider;

    public ProviderHolder() {
        ComponentFactory factory = new ComponentFactory();
        FactoryProvider factoryProvider = new FactoryProvider<>(factory);
        // Every get call goes through this single memoized provider, so any caching comes from
        // that wrapper.
        this.provider = ProviderUtils.memoize(factoryProvider);
    }

    @Override
    public final Object get() {
        return (ProvidedValue) provider.get();
    }
}
