// Stand-in for the ListPopupWindow of MaterialAutoCompleteTextView (used by SpinnerItemClickForwarder.java); compile-only.
package ontime;

import android.widget.ListView;

public abstract class PopupDialog {
    public ListView listView;

    public abstract boolean isShowing();

    public abstract void dismiss();
}
