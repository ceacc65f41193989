/*
 * Holds one row of a lines list: a LinearLayout root, a RoundedLetter for the line code and a
 * TextView for its description. All are fixed at construction, and getRoot returns the row.
 */
package ontime;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.ellanix.easybus.ui.RoundedLetter;

public final class LineListItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RoundedLetter lineCode;

  public final TextView lineDescription;

  public LineListItemBinding(LinearLayout rootView, RoundedLetter lineCode,
      TextView lineDescription) {
    this.rootView = rootView;
    this.lineCode = lineCode;
    this.lineDescription = lineDescription;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
