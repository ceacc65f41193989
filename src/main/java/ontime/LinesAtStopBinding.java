/*
 * Holds a RecyclerView root and a RecyclerView field, both passed to the constructor. getRoot
 * returns the root typed as RecyclerView, so callers need no cast.
 */
package ontime;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LinesAtStopBinding implements ViewBinding {
  public final RecyclerView rootView;

  public final RecyclerView recyclerView;

  public LinesAtStopBinding(RecyclerView rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }
}
