/*
 * Handles clicks in a spinner's popup list. It resolves the clicked item and makes the spinner
 * select it. It then forwards the click to the spinner's own listener, with the popup's list view
 * as parent, and dismisses the popup.
 */
package ontime;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerItemClickForwarder implements AdapterView.OnItemClickListener {
    public final SpinnerWidget spinner;

    public SpinnerItemClickForwarder(SpinnerWidget spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Object item;
        // A negative position means no row was given, so the popup's current selection is used, or
        // null when the popup is hidden.
        if (position < 0) {
            PopupDialog popupDialog = this.spinner.popup;
            item = !popupDialog.isShowing() ? null : popupDialog.listView.getSelectedItem();
        } else {
            item = this.spinner.getAdapter().getItem(position);
        }

        SpinnerWidget.selectItem(this.spinner, item);
        AdapterView.OnItemClickListener listener = this.spinner.getOnItemClickListener();
        if (listener != null) {
            // Fills in view, position and id from the popup list's selection. When the popup is
            // hidden they become null, INVALID_POSITION and INVALID_ROW_ID.
            if (v == null || position < 0) {
                PopupDialog popupDialog = this.spinner.popup;
                v = popupDialog.isShowing() ? popupDialog.listView.getSelectedView() : null;
                if (!popupDialog.isShowing()) {
                    position = AdapterView.INVALID_POSITION;
                } else {
                    position = popupDialog.listView.getSelectedItemPosition();
                }

                if (!popupDialog.isShowing()) {
                    id = AdapterView.INVALID_ROW_ID;
                } else {
                    id = popupDialog.listView.getSelectedItemId();
                }
            }

            listener.onItemClick(this.spinner.popup.listView, v, position, id);
        }

        // Runs whether or not a listener exists, so every click closes the popup.
        this.spinner.popup.dismiss();
    }
}
