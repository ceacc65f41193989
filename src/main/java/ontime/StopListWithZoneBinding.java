/*
 * Holds one stop row under a LinearLayout root: a TimelineView marker and text views for the stop
 * code, stop name and zone. All five views are passed to the constructor and kept in final fields,
 * and getRoot returns the row.
 */
package ontime;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.github.vipulasri.timelineview.TimelineView;

public final class StopListWithZoneBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TimelineView lineMarker;

  public final TextView stopCode;

  public final TextView stopName;

  public final TextView zone;

  public StopListWithZoneBinding(LinearLayout rootView, TimelineView lineMarker, TextView stopCode,
      TextView stopName, TextView zone) {
    this.rootView = rootView;
    this.lineMarker = lineMarker;
    this.stopCode = stopCode;
    this.stopName = stopName;
    this.zone = zone;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
