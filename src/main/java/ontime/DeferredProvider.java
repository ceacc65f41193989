/*
 * Provider that builds its value on each get from a runtime and component fixed at construction.
 */
package ontime;

public final class DeferredProvider implements y46 {

    public final rr5 runtime;

    public final er5 component;

    public DeferredProvider(rr5 runtime, er5 component) {
        this.runtime = runtime;
        this.component = component;
    }

    @Override
    public final Object get() {
        rr5 runtime = this.runtime;
        er5 component = this.component;
        int i = rr5.g;
        // Each call creates a new hs5 from the component and runtime and hands it to component.e.a
        // to produce the result.
        return component.e.a(new hs5(component, runtime));
    }
}
