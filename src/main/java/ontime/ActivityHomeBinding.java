/*
 * Binds the home screen layout, rooted at a CoordinatorLayout, to its toolbar, its bottom
 * navigation and the search and QR-code floating buttons. Only a parentless inflate is offered. It
 * feeds the new tree to bind, which checks each id in order.
 */
package ontime;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.ellanix.easybus.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityHomeBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final Toolbar toolbar;

  public final BottomNavigationView navigation;

  public final FloatingActionButton fabSearch;

  public final FloatingActionButton fabQrCode;

  public ActivityHomeBinding(CoordinatorLayout rootView, Toolbar toolbar,
      BottomNavigationView navigation, FloatingActionButton fabSearch,
      FloatingActionButton fabQrCode) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.navigation = navigation;
    this.fabSearch = fabSearch;
    this.fabQrCode = fabQrCode;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container, and attaching it is
    // left to the caller.
    View root = inflater.inflate(R.layout.activity_home, null, false);
    return bind(root);
  }

  public static ActivityHomeBinding bind(View rootView) {
    int id;
    // id is updated before each search so that the thrown message names the first missing view;
    // e.g. a layout without fab_qr_code passes the first three checks and then reports
    // fab_qr_code.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = (BottomNavigationView) rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.fab_search;
      FloatingActionButton fabSearch = (FloatingActionButton) rootView.findViewById(id);
      if (fabSearch == null) {
        break missingId;
      }

      id = R.id.fab_qr_code;
      FloatingActionButton fabQrCode = (FloatingActionButton) rootView.findViewById(id);
      if (fabQrCode == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, toolbar, navigation, fabSearch,
          fabQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
