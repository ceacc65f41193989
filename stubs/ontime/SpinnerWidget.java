// Stand-in for Material's MaterialAutoCompleteTextView internals (used by SpinnerItemClickForwarder.java); compile-only.
package ontime;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class SpinnerWidget extends AutoCompleteTextView {
    public PopupDialog popup;

    public SpinnerWidget(Context context) {
        super(context);
    }

    /**
     * Skips Material's pre-API-17 branch, which detaches the adapter around setText.
     */
    public static void selectItem(SpinnerWidget spinner, Object item) {
        spinner.setText(spinner.convertSelectionToString(item), false);
    }
}
