/*
 * Binds the schedule screen used by ScheduleActivity. The root is a CoordinatorLayout holding a
 * toolbar, the stop code and name texts, the schedule RecyclerView and the favorite and
 * notification floating buttons. inflate creates the tree without a parent. bind resolves six ids
 * in order, throwing a NullPointerException that names the first one missing.
 */
package ontime;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ellanix.easybus.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityScheduleBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final Toolbar toolbar;

  public final TextView stopCode;

  public final TextView stopName;

  public final RecyclerView scheduleList;

  public final FloatingActionButton fabFavorite;

  public final FloatingActionButton fabNotification;

  public ActivityScheduleBinding(CoordinatorLayout rootView, Toolbar toolbar, TextView stopCode,
      TextView stopName, RecyclerView scheduleList, FloatingActionButton fabFavorite,
      FloatingActionButton fabNotification) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.stopCode = stopCode;
    this.stopName = stopName;
    this.scheduleList = scheduleList;
    this.fabFavorite = fabFavorite;
    this.fabNotification = fabNotification;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * ScheduleActivity.createBinding calls this; with no parent, the root takes no layout parameters
   * from a container.
   */
  public static ActivityScheduleBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_schedule, null, false);
    return bind(root);
  }

  public static ActivityScheduleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // stop_code and stop_name are also used by the favorite-stop row, but findViewById searches
      // only this root's subtree, so the two layouts do not collide.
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

      // ScheduleActivity sets this list's layout manager and adapter after binding; the binding
      // only holds the reference.
      id = R.id.schedule_list;
      RecyclerView scheduleList = (RecyclerView) rootView.findViewById(id);
      if (scheduleList == null) {
        break missingId;
      }

      id = R.id.fab_favorite;
      FloatingActionButton fabFavorite = (FloatingActionButton) rootView.findViewById(id);
      if (fabFavorite == null) {
        break missingId;
      }

      id = R.id.fab_notification;
      FloatingActionButton fabNotification = (FloatingActionButton) rootView.findViewById(id);
      if (fabNotification == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityScheduleBinding((CoordinatorLayout) rootView, toolbar, stopCode, stopName,
          scheduleList, fabFavorite, fabNotification);
    }
    // getResourceName gives the full package:type/name string, e.g. the fab_notification entry
    // when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
