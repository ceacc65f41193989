/*
 * Hands out the component set of a ComponentHolder, reading the field on each get call rather than
 * at construction.
 */
package ontime;

import java.util.Objects;

/**
 * Provides the component set held by a {@link ComponentHolder}.
 */
public final class ComponentSetProvider implements Provider {
    public final ComponentHolder component;

    public ComponentSetProvider(ComponentHolder component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // A null set throws NullPointerException with this message instead of being returned.
        return Objects.requireNonNull(component.componentSet, "Cannot return null from a non-@Nullable @Provides method");
    }
}
