/*
 * Listener for an item-change animation. When the animation ends, it puts the item view back to
 * full opacity and zero translation, then reports the change to the owning ItemChangeAnimator.
 * Start only checks that the owner is present.
 */
package ontime;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.Objects;

public class AnimatorEndHandler extends AnimatorListenerAdapter {
    public final ItemChangeAnimator adapter;
    public final ChangeRecord holder;
    public final ViewPropertyAnimator animator;
    public final View itemView;

    public AnimatorEndHandler(ItemChangeAnimator adapter, ChangeRecord holder, ViewPropertyAnimator animator, View itemView) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.animator = animator;
        this.itemView = itemView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Clearing the listener first keeps this handler from running again if the view's reused
        // ViewPropertyAnimator later plays another animation.
        this.animator.setListener(null);
        this.itemView.setAlpha(1.0F);
        this.itemView.setTranslationX(0.0F);
        this.itemView.setTranslationY(0.0F);
        this.adapter.onChangeFinished(this.holder.viewHolder);
        // The entry is removed before checkAnimationsFinished, so that call already sees this view
        // holder's change as gone.
        this.adapter.changeAnimations.remove(this.holder.viewHolder);
        this.adapter.checkAnimationsFinished();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Only checks that the owning animator is present; nothing is dispatched on start.
        ItemChangeAnimator adapter = this.adapter;
        Objects.requireNonNull(adapter);
    }
}
