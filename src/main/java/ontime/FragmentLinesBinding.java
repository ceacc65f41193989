/*
 * Binds the lines layout, a FrameLayout root with one RecyclerView. inflate creates the layout
 * unattached, adds it to parent only when asked, and passes its root to bind. bind finds the list
 * by id and returns the binding, or throws with that id's resource name.
 */
package ontime;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ellanix.easybus.R;

public final class FragmentLinesBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView linesList;

  public FragmentLinesBinding(FrameLayout rootView, RecyclerView linesList) {
    this.rootView = rootView;
    this.linesList = linesList;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentLinesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLinesBinding bind(View rootView) {
    int id;
    // The single lookup keeps the labeled-block shape. A break leaves id set to the missing view,
    // which the NullPointerException message names.
    missingId: {
      id = R.id.lines_list;
      RecyclerView linesList = (RecyclerView) rootView.findViewById(id);
      if (linesList == null) {
        break missingId;
      }

      return new FragmentLinesBinding((FrameLayout) rootView, linesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
