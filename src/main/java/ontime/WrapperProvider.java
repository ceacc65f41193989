/*
 * Provider that wraps the value of another provider in an ir1.
 */
package ontime;

public final class WrapperProvider implements wy3 {

    public final hz3<cc1> provider;

    public WrapperProvider(hz3<cc1> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Each call fetches from the inner provider and returns a new wrapper, so the results are
        // never shared between calls.
        cc1 value = this.provider.get();
        return new ir1(value);
    }
}
