/*
 * Holds a line badge layout whose root and code field are both RoundedLetter views. getRoot
 * returns the root as a RoundedLetter.
 */
package ontime;

import androidx.viewbinding.ViewBinding;
import com.ellanix.easybus.ui.RoundedLetter;

public final class LineAtStopBinding implements ViewBinding {
  public final RoundedLetter rootView;

  public final RoundedLetter code;

  public LineAtStopBinding(RoundedLetter rootView, RoundedLetter code) {
    this.rootView = rootView;
    this.code = code;
  }

  @Override
  public RoundedLetter getRoot() {
    return rootView;
  }
}
