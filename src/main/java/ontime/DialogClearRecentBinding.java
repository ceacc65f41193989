/*
 * Builds and holds the clear recent dialog's two buttons. inflate creates the layout, optionally
 * adds it to the parent, and passes it to bind. bind looks up each button by id and fails with a
 * NullPointerException naming the first id it could not find.
 */
package ontime;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.ellanix.easybus.R;
import com.google.android.material.button.MaterialButton;

public final class DialogClearRecentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton cancelBtn;

  public final MaterialButton deleteBtn;

  public DialogClearRecentBinding(LinearLayout rootView, MaterialButton cancelBtn,
      MaterialButton deleteBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.deleteBtn = deleteBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogClearRecentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand afterwards, so the returned root is the layout itself
    // and not the parent. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_clear_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogClearRecentBinding bind(View rootView) {
    int id;
    // Each missing view breaks out of this labeled block with id still set to the one that failed,
    // so the message below names it. For example, a layout without delete_btn reports delete_btn.
    missingId: {
      id = R.id.cancel_btn;
      MaterialButton cancelBtn = (MaterialButton) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      MaterialButton deleteBtn = (MaterialButton) rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException.
      return new DialogClearRecentBinding((LinearLayout) rootView, cancelBtn, deleteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
