/*
 * Gives typed access to one row of the favorite-stops editor: a drag handle, the stop code and
 * name texts, an edit icon and a delete icon, all under a LinearLayout root. Only bind exists, so
 * the caller supplies an already-inflated row and gets back the five children as fields.
 */
package com.ellanix.easybus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.ellanix.easybus.R;

public final class ItemEditFavoriteStopBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView stopDragDropBtn;

  public final TextView stopCode;

  public final TextView stopName;

  public final ImageView btnEdit;

  public final ImageView stopDeleteBtn;

  public ItemEditFavoriteStopBinding(LinearLayout rootView, ImageView stopDragDropBtn,
      TextView stopCode, TextView stopName, ImageView btnEdit, ImageView stopDeleteBtn) {
    this.rootView = rootView;
    this.stopDragDropBtn = stopDragDropBtn;
    this.stopCode = stopCode;
    this.stopName = stopName;
    this.btnEdit = btnEdit;
    this.stopDeleteBtn = stopDeleteBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemEditFavoriteStopBinding bind(View rootView) {
    int id;
    // Five lookups run in the order stop_drag_drop_btn, stop_code, stop_name, btn_edit,
    // stop_delete_btn; the first null breaks out with its id still set for the message.
    missingId: {
      id = R.id.stop_drag_drop_btn;
      ImageView stopDragDropBtn = (ImageView) rootView.findViewById(id);
      if (stopDragDropBtn == null) {
        break missingId;
      }

      id = R.id.stop_code;
      TextView stopCode = (TextView) rootView.findViewById(id);
      if (stopCode == null) {
        break missingId;
      }

      id = R.id.stop_name;
      TextView stopName = (TextView) rootView.findViewById(id);
      if (stopName == null) {
        break missingId;
      }

      // This lookup uses the id btn_edit, not a stop_-prefixed one, so the row layout must declare
      // exactly that name.
      id = R.id.btn_edit;
      ImageView btnEdit = (ImageView) rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.stop_delete_btn;
      ImageView stopDeleteBtn = (ImageView) rootView.findViewById(id);
      if (stopDeleteBtn == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; the row is handed back as given, with no view
      // attached or detached.
      return new ItemEditFavoriteStopBinding((LinearLayout) rootView, stopDragDropBtn, stopCode,
          stopName, btnEdit, stopDeleteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
