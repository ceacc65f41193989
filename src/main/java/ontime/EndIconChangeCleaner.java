/*
 * Undoes the dropdown wiring on an AutoCompleteTextView when a TextInputLayout's end icon switches
 * to another mode, using listeners kept in a shared DropdownListeners holder.
 */
package ontime;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Cleanup handler for when the end icon changes away from the dropdown menu.
 */
public class EndIconChangeCleaner implements TextInputLayout.OnEndIconChangedListener {
    public final DropdownListeners holder;

    public EndIconChangeCleaner(DropdownListeners holder) {
        this.holder = holder;
    }

    @Override
    public void onEndIconChanged(TextInputLayout textInputLayout, int previousIcon) {
        // The cast assumes the edit text is an AutoCompleteTextView; any other EditText type
        // throws ClassCastException.
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) textInputLayout.getEditText();
        if (autoCompleteTextView != null) {
            // Cleanup runs only when the previous icon was the dropdown menu; any other previous
            // icon leaves the field untouched.
            if (previousIcon == TextInputLayout.END_ICON_DROPDOWN_MENU) {
                autoCompleteTextView.removeTextChangedListener(holder.textWatcher);
                // The focus listener is cleared only while it is still the holder's, so a listener
                // installed by other code survives.
                if (autoCompleteTextView.getOnFocusChangeListener() == holder.focusListener) {
                    autoCompleteTextView.setOnFocusChangeListener(null);
                }
                autoCompleteTextView.setOnTouchListener(null);
                autoCompleteTextView.setOnDismissListener(null);
            }
        }
    }
}
