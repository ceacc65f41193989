/*
 * Wraps the intro page layout so fragment code can reach its children as fields. The root is a
 * LinearLayout holding a title, a message and a Lottie animation view. inflate creates the tree
 * and delegates to bind, which resolves the three ids in order and fails fast when one is absent.
 */
package com.ellanix.easybus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.ellanix.easybus.R;

public final class FragmentIntroBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView introTitle;

  public final TextView introMessage;

  public final LottieAnimationView introAnimation;

  public FragmentIntroBinding(LinearLayout rootView, TextView introTitle, TextView introMessage,
      LottieAnimationView introAnimation) {
    this.rootView = rootView;
    this.introTitle = introTitle;
    this.introMessage = introMessage;
    this.introAnimation = introAnimation;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentIntroBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does it instead,
    // and then parent cannot be null.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentIntroBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so the exception below names the first missing view in
    // the order title, message, animation.
    missingId: {
      id = R.id.intro_title;
      TextView introTitle = (TextView) rootView.findViewById(id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.intro_message;
      TextView introMessage = (TextView) rootView.findViewById(id);
      if (introMessage == null) {
        break missingId;
      }

      id = R.id.intro_animation;
      LottieAnimationView introAnimation = (LottieAnimationView) rootView.findViewById(id);
      if (introAnimation == null) {
        break missingId;
      }

      return new FragmentIntroBinding((LinearLayout) rootView, introTitle, introMessage,
          introAnimation);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
