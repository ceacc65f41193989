/*
 * Focus listener for an EditText that reports to a ValidationCallback whether to show something.
 * Losing focus or clearing the field passes false.
 */
package ontime;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

public class EditTextFocusListener implements View.OnFocusChangeListener {
    public final ValidationCallback validator;

    public EditTextFocusListener(ValidationCallback callback) {
        this.validator = callback;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus){
        // The cast assumes the listener is attached only to EditText views; any other view throws
        // ClassCastException.
        EditText editText = (EditText) view;
        boolean isEmpty = TextUtils.isEmpty(editText.getText());
        // active only while the field has text and focus
        boolean hasTextAndFocus = !isEmpty && hasFocus;

        validator.updateVisibility(hasTextAndFocus);
    }
}
