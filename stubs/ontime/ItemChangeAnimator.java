// Stand-in for RecyclerView's DefaultItemAnimator change-animation internals (used by AnimatorEndHandler.java); compile-only.
package ontime;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemChangeAnimator {
    public final ArrayList<RecyclerView.ViewHolder> changeAnimations = new ArrayList<>();

    public abstract void onChangeFinished(RecyclerView.ViewHolder viewHolder);

    public abstract void checkAnimationsFinished();
}
