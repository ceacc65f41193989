/*
 * Holds the settings screen's views under a LinearLayout root: a nested native ad binding, a
 * FrameLayout and a toolbar. The constructor stores each reference as given, and getRoot returns
 * the root with its LinearLayout type.
 */
package ontime;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ActivitySettingsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final NativeAdBinding adView;

  public final FrameLayout fragmentPlaceholder;

  public final Toolbar toolbar;

  public ActivitySettingsBinding(LinearLayout rootView, NativeAdBinding adView,
      FrameLayout fragmentPlaceholder, Toolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.fragmentPlaceholder = fragmentPlaceholder;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
