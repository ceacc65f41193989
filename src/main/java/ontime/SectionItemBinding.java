/*
 * Holds a section header whose root and section field are both TextViews. getRoot returns the root
 * typed as TextView.
 */
package ontime;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SectionItemBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView section;

  public SectionItemBinding(TextView rootView, TextView section) {
    this.rootView = rootView;
    this.section = section;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
