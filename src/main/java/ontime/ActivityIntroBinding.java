/*
 * Binds the intro screen: a LinearLayout root holding a ViewPager, a TabLayout and previous, next
 * and confirm buttons. inflate builds the tree with no parent and passes it to bind. bind looks up
 * all five ids and throws if one is absent, so every field of a returned binding is set.
 */
package ontime;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.ellanix.easybus.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityIntroBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ViewPager viewPager;

  public final TabLayout tabsLayout;

  public final MaterialButton previous;

  public final MaterialButton next;

  public final MaterialButton confirm;

  public ActivityIntroBinding(LinearLayout rootView, ViewPager viewPager, TabLayout tabsLayout,
      MaterialButton previous, MaterialButton next, MaterialButton confirm) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tabsLayout = tabsLayout;
    this.previous = previous;
    this.next = next;
    this.confirm = confirm;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityIntroBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_intro, null, false);
    return bind(root);
  }

  /**
   * Lookups run view_pager, tabs_layout, previous, next, confirm; the first null ends the block
   * with that id kept for the message.
   */
  public static ActivityIntroBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      TabLayout tabsLayout = (TabLayout) rootView.findViewById(id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.previous;
      MaterialButton previous = (MaterialButton) rootView.findViewById(id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.next;
      // findViewById searches only this root's subtree, so a view with the same generic id next
      // elsewhere in the app does not interfere.
      MaterialButton next = (MaterialButton) rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = (MaterialButton) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityIntroBinding((LinearLayout) rootView, viewPager, tabsLayout, previous,
          next, confirm);
    }
    // getResourceName gives the package:type/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
