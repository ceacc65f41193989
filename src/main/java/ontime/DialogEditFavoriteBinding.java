/*
 * Holds the edit favorite dialog's views under a LinearLayout root. These are the save, delete and
 * cancel buttons, an EditText for a custom name with a clear image inside a FrameLayout, and text
 * views for the title, stop code and stop name. The constructor only stores the references it gets
 * and does not check them for null.
 */
package ontime;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class DialogEditFavoriteBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton cancelBtn;

  public final ImageView clearText;

  public final FrameLayout clearTextContainer;

  public final MaterialButton deleteBtn;

  public final EditText favoriteCustomName;

  public final MaterialButton saveBtn;

  public final TextView stopCode;

  public final TextView stopName;

  public final TextView title;

  public DialogEditFavoriteBinding(LinearLayout rootView, MaterialButton cancelBtn,
      ImageView clearText, FrameLayout clearTextContainer, MaterialButton deleteBtn,
      EditText favoriteCustomName, MaterialButton saveBtn, TextView stopCode, TextView stopName,
      TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.clearText = clearText;
    this.clearTextContainer = clearTextContainer;
    this.deleteBtn = deleteBtn;
    this.favoriteCustomName = favoriteCustomName;
    this.saveBtn = saveBtn;
    this.stopCode = stopCode;
    this.stopName = stopName;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
