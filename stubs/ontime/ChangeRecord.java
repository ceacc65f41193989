// Stand-in for DefaultItemAnimator's ChangeInfo record (used by AnimatorEndHandler.java); compile-only.
package ontime;

import androidx.recyclerview.widget.RecyclerView;

public final class ChangeRecord {
    public RecyclerView.ViewHolder viewHolder;
}
