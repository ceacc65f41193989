/*
 * Binds the rate-this-app dialog layout to typed fields. inflate builds the view tree and hands it
 * to bind. bind looks up the star bar, the improvements text box and the two buttons by id, then
 * wraps them together with the root. Callers then reach each child through the final fields
 * instead of searching the tree again.
 */
package com.ellanix.easybus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.viewbinding.ViewBinding;
import com.ellanix.easybus.R;
import com.google.android.material.button.MaterialButton;

public final class DialogRateThisAppBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RatingBar rateAppStars;

  public final EditText rateAppImprovements;

  public final MaterialButton submitBtn;

  public final MaterialButton cancelBtn;

  public DialogRateThisAppBinding(LinearLayout rootView, RatingBar rateAppStars,
      EditText rateAppImprovements, MaterialButton submitBtn, MaterialButton cancelBtn) {
    this.rootView = rootView;
    this.rateAppStars = rateAppStars;
    this.rateAppImprovements = rateAppImprovements;
    this.submitBtn = submitBtn;
    this.cancelBtn = cancelBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogRateThisAppBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent gives the root that parent's layout parameters, while false here
    // defers attaching so it happens at most once, below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rate_this_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRateThisAppBinding bind(View rootView) {
    int id;
    // id always holds the id being looked up, so a break out of this block reports the first view
    // not found; e.g. a layout with the stars and text box but no submit_btn names submit_btn in
    // the exception.
    missingId: {
      id = R.id.rate_app_stars;
      RatingBar rateAppStars = (RatingBar) rootView.findViewById(id);
      if (rateAppStars == null) {
        break missingId;
      }

      id = R.id.rate_app_improvements;
      EditText rateAppImprovements = (EditText) rootView.findViewById(id);
      if (rateAppImprovements == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = (MaterialButton) rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      MaterialButton cancelBtn = (MaterialButton) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogRateThisAppBinding((LinearLayout) rootView, rateAppStars,
          rateAppImprovements, submitBtn, cancelBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
