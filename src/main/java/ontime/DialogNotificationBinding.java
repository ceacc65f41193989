/*
 * Builds and holds the notification dialog's views: a container, an empty state, a slider for
 * minutes, a message text and the cancel and confirm buttons. inflate creates the layout and hands
 * it to bind, which finds each view by id in field order and either returns a binding with all six
 * found or throws. Only the first missing id is reported, even when several are absent.
 */
package ontime;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.ellanix.easybus.R;
import com.ellanix.easybus.ui.BubbleSlider;
import com.ellanix.easybus.ui.EmptyState;
import com.google.android.material.button.MaterialButton;

public final class DialogNotificationBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout container;

  public final EmptyState emptyState;

  public final BubbleSlider minutesPicker;

  public final TextView notificationMessage;

  public final MaterialButton cancelBtn;

  public final MaterialButton confirmBtn;

  public DialogNotificationBinding(LinearLayout rootView, LinearLayout container,
      EmptyState emptyState, BubbleSlider minutesPicker, TextView notificationMessage,
      MaterialButton cancelBtn, MaterialButton confirmBtn) {
    this.rootView = rootView;
    this.container = container;
    this.emptyState = emptyState;
    this.minutesPicker = minutesPicker;
    this.notificationMessage = notificationMessage;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Never attached during inflation; when attachToParent is true the root is added afterwards.
    // The root is returned either way, not the parent.
    View root = inflater.inflate(R.layout.dialog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNotificationBinding bind(View rootView) {
    int id;
    // Labeled block: a null lookup breaks out with id naming the view that failed. For example, if
    // container, empty_state and minutes_picker are found but notification_message is not, id
    // holds R.id.notification_message at the break, and no later view is looked up.
    missingId: {
      id = R.id.container;
      // findViewById searches the root and its descendants, so these views may sit at any depth
      // under rootView.
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.empty_state;
      EmptyState emptyState = (EmptyState) rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.minutes_picker;
      BubbleSlider minutesPicker = (BubbleSlider) rootView.findViewById(id);
      if (minutesPicker == null) {
        break missingId;
      }

      id = R.id.notification_message;
      TextView notificationMessage = (TextView) rootView.findViewById(id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      MaterialButton cancelBtn = (MaterialButton) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      MaterialButton confirmBtn = (MaterialButton) rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogNotificationBinding((LinearLayout) rootView, container, emptyState,
          minutesPicker, notificationMessage, cancelBtn, confirmBtn);
    }
    // getResourceName gives the full package:type/entry name, so the message reads, for example,
    // Missing required view with ID: followed by the package and id/minutes_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
