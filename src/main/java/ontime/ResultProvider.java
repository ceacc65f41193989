/*
 * Factory that wraps the current Service from an InstanceProvider in a Holder bound to the
 * main-thread executor.
 */
package ontime;

public final class ResultProvider implements ValueProvider {

    public final InstanceProvider<Service> provider;


    public ResultProvider(final Module module, final InstanceProvider<Service> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Service current = this.provider.get();
        // A new Holder is built on every call, around whatever instance the provider returns at
        // that moment.
        return new Holder<>(current, ThreadPools.mainExecutor);
    }
}
