/*
 * Animatable alpha property for views that reads and writes the value through ViewUtils instead of
 * calling View methods directly.
 */
package ontime;

import android.util.Property;
import android.view.View;

public final class ViewAlphaProperty extends Property<View, Float> {
    public ViewAlphaProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public Float get(View view) {
        return ViewUtils.getAlpha(view);
    }

    @Override
    public void set(View view, Float value) {
        // Unboxing the Float throws NullPointerException if a null value is passed.
        float floatValue = value;
        ViewUtils.setAlphaImpl.setAlpha(view, floatValue);
    }
}
