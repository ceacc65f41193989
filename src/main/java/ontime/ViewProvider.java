/*
 * Provider that returns the module's view and throws NullPointerException with the given message
 * when that view is null.
 */
package ontime;

import android.view.View;

import java.util.Objects;

public final class ViewProvider implements ValueProvider {
    public final ViewModule module;

    public ViewProvider(final ViewModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        final View view = this.module.view;
        Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
