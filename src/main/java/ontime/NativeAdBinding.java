/*
 * bind finds the native ad view, its headline text, its call-to-action button and two frames by
 * id. It wires the headline and button into the ad view and wraps those three views in the nested
 * Ad holder. The binding then exposes the root frame, that holder and the two frames. A missing id
 * stops the bind with a NullPointerException naming it, so bind returns no binding unless every
 * view was found.
 */
package ontime;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.ellanix.easybus.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Binding of layout/ad_view: a placeholder box shown until an ad is rendered into the hidden ad
 * container.
 */
public final class NativeAdBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final Ad ad;

  public final FrameLayout adContainer;

  public final FrameLayout adPlaceholderContainer;

  public NativeAdBinding(FrameLayout rootView, Ad ad, FrameLayout adContainer,
      FrameLayout adPlaceholderContainer) {
    this.rootView = rootView;
    this.ad = ad;
    this.adContainer = adContainer;
    this.adPlaceholderContainer = adPlaceholderContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static NativeAdBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out of this block leaves id on the first
    // view not found.
    missingId: {
      id = R.id.ad;
      UnifiedNativeAdView adView = (UnifiedNativeAdView) rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView headline = (TextView) rootView.findViewById(id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button callToAction = (Button) rootView.findViewById(id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_placeholder_container;
      FrameLayout adPlaceholderContainer = (FrameLayout) rootView.findViewById(id);
      if (adPlaceholderContainer == null) {
        break missingId;
      }

      // The ad view renders its headline and call to action into these two views.
      adView.setHeadlineView(headline);
      adView.setCallToActionView(callToAction);
      // The root is cast to FrameLayout without a check. Ad receives the same headline and button
      // instances that were just set on adView.
      return new NativeAdBinding((FrameLayout) rootView, new Ad(adView, headline, callToAction),
          adContainer, adPlaceholderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The native ad view and the views it holds. */
  public static final class Ad {
    /**
     * This is the view found at R.id.ad, whose headline and call-to-action views bind has already
     * set.
     */
    public final UnifiedNativeAdView root;

    public final TextView headline;

    public final Button callToAction;

    public Ad(UnifiedNativeAdView root, TextView headline, Button callToAction) {
      this.root = root;
      this.headline = headline;
      this.callToAction = callToAction;
    }
  }
}
