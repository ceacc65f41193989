/*
 * Gives typed access to one row of the favorite-lines editor: a drag handle, the line code badge,
 * a description and a delete icon, under a LinearLayout root. Only bind is offered, so the caller
 * must already have inflated the row and passes it in.
 */
package com.ellanix.easybus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.ellanix.easybus.R;
import com.ellanix.easybus.ui.RoundedLetter;

public final class ItemEditFavoriteLineBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView lineDragDropBtn;

  public final RoundedLetter lineCode;

  public final TextView lineDescription;

  public final ImageView lineDeleteBtn;

  public ItemEditFavoriteLineBinding(LinearLayout rootView, ImageView lineDragDropBtn,
      RoundedLetter lineCode, TextView lineDescription, ImageView lineDeleteBtn) {
    this.rootView = rootView;
    this.lineDragDropBtn = lineDragDropBtn;
    this.lineCode = lineCode;
    this.lineDescription = lineDescription;
    this.lineDeleteBtn = lineDeleteBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemEditFavoriteLineBinding bind(View rootView) {
    int id;
    // The four views are checked in layout order; a break on the first null skips the constructor
    // and falls through to the exception with that view's id still in id.
    missingId: {
      id = R.id.line_drag_drop_btn;
      ImageView lineDragDropBtn = (ImageView) rootView.findViewById(id);
      if (lineDragDropBtn == null) {
        break missingId;
      }

      id = R.id.line_code;
      // The view with id line_code must be a RoundedLetter; any other type throws
      // ClassCastException instead of the missing-view error.
      RoundedLetter lineCode = (RoundedLetter) rootView.findViewById(id);
      if (lineCode == null) {
        break missingId;
      }

      id = R.id.line_description;
      TextView lineDescription = (TextView) rootView.findViewById(id);
      if (lineDescription == null) {
        break missingId;
      }

      id = R.id.line_delete_btn;
      ImageView lineDeleteBtn = (ImageView) rootView.findViewById(id);
      if (lineDeleteBtn == null) {
        break missingId;
      }

      return new ItemEditFavoriteLineBinding((LinearLayout) rootView, lineDragDropBtn, lineCode,
          lineDescription, lineDeleteBtn);
    }
    // A missing child is reported by throwing rather than by returning null, so every field of a
    // built binding is non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
