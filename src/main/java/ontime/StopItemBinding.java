/*
 * View binding for a stop row. bind looks up the icon, lines container, stop code and stop name by
 * id under the root and wraps them, and getRoot returns that root.
 */
package ontime;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.ellanix.easybus.R;

public final class StopItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView icon;

  public final FlexboxLayout linesContainer;

  public final TextView stopCode;

  public final TextView stopName;

  public StopItemBinding(LinearLayout rootView, ImageView icon,
      FlexboxLayout linesContainer, TextView stopCode,
      TextView stopName) {
    this.rootView = rootView;
    this.icon = icon;
    this.linesContainer = linesContainer;
    this.stopCode = stopCode;
    this.stopName = stopName;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static StopItemBinding bind(View rootView) {
    int id;
    // id always holds the last id tried, so after any break it names the first view not found, and
    // no later lookups run.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lines_container;
      FlexboxLayout linesContainer = (FlexboxLayout) rootView.findViewById(id);
      if (linesContainer == null) {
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

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new StopItemBinding((LinearLayout) rootView, icon, linesContainer, stopCode,
          stopName);
    }
    // Example: if stop_code is absent, id is R.id.stop_code and the exception message ends with
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
