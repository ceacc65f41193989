/*
 * Holds one row of a schedule list under a ConstraintLayout root: the line badge as a
 * RoundedLetter, text views for destination, hour and prediction, and an image view for an icon.
 * The constructor sets each one once, and getRoot returns the constraint layout.
 */
package ontime;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ellanix.easybus.ui.RoundedLetter;

public final class ScheduleListItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView destination;

  public final TextView hour;

  public final ImageView icon;

  public final RoundedLetter line;

  public final TextView prediction;

  public ScheduleListItemBinding(ConstraintLayout rootView, TextView destination, TextView hour,
      ImageView icon, RoundedLetter line, TextView prediction) {
    this.rootView = rootView;
    this.destination = destination;
    this.hour = hour;
    this.icon = icon;
    this.line = line;
    this.prediction = prediction;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
