// Stand-in for Material's package-private DropdownMenuEndIconDelegate (used by EndIconChangeCleaner.java); compile-only.
package ontime;

import android.text.TextWatcher;
import android.view.View;

public class DropdownListeners {
    public TextWatcher textWatcher;
    public View.OnFocusChangeListener focusListener;
}
