/*
 * Binds the bottom sheet layout's views to typed fields: the stop code and name texts and the
 * flexbox that holds line badges, under a LinearLayout root. inflate builds the layout and passes
 * its root to bind. bind looks up each child by id and either returns a binding with all three or
 * throws, naming the first id it could not find.
 */
package ontime;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.ellanix.easybus.R;
import com.google.android.flexbox.FlexboxLayout;

public final class FragmentBottomSheetBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView stopCode;

  public final TextView stopName;

  public final FlexboxLayout linesContainer;

  public FragmentBottomSheetBinding(LinearLayout rootView, TextView stopCode, TextView stopName,
      FlexboxLayout linesContainer) {
    this.rootView = rootView;
    this.stopCode = stopCode;
    this.stopName = stopName;
    this.linesContainer = linesContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_sheet, parent, false);
    // The layout is inflated unattached so that bind gets the layout's own root. With
    // attachToParent true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBottomSheetBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup. A break therefore leaves id on the missing view, whose
    // resource name goes into the exception below.
    missingId: {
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

      id = R.id.lines_container;
      FlexboxLayout linesContainer = (FlexboxLayout) rootView.findViewById(id);
      if (linesContainer == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout with any other root type fails here with a
      // ClassCastException.
      return new FragmentBottomSheetBinding((LinearLayout) rootView, stopCode, stopName,
          linesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
