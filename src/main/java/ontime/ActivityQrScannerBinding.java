/*
 * Binds the QR scanner screen: a toolbar, a DecoratedBarcodeView, a flash button and an included
 * ad layout, all under a LinearLayout root. Unlike the other children, the ad slot is found as a
 * bare View and then handed to NativeAdBinding.bind. The resulting binding therefore holds a
 * nested binding for the included layout.
 */
package ontime;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.ellanix.easybus.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityQrScannerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Toolbar toolbar;

  public final DecoratedBarcodeView qrScanner;

  public final FloatingActionButton fabFlash;

  public final NativeAdBinding adView;

  public ActivityQrScannerBinding(LinearLayout rootView, Toolbar toolbar,
      DecoratedBarcodeView qrScanner, FloatingActionButton fabFlash, NativeAdBinding adView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.qrScanner = qrScanner;
    this.fabFlash = fabFlash;
    this.adView = adView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityQrScannerBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_qr_scanner, null, false);
    return bind(root);
  }

  public static ActivityQrScannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.qr_scanner;
      DecoratedBarcodeView qrScanner = (DecoratedBarcodeView) rootView.findViewById(id);
      if (qrScanner == null) {
        break missingId;
      }

      id = R.id.fab_flash;
      FloatingActionButton fabFlash = (FloatingActionButton) rootView.findViewById(id);
      if (fabFlash == null) {
        break missingId;
      }

      id = R.id.ad_view;
      // Looked up untyped because its own binding wraps it; a missing include is reported like any
      // other view.
      View adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }
      // Views inside the included layout are resolved by NativeAdBinding.bind; this method only
      // checks that the include's root exists.
      NativeAdBinding binding_adView = NativeAdBinding.bind(adView);

      return new ActivityQrScannerBinding((LinearLayout) rootView, toolbar, qrScanner, fabFlash,
          binding_adView);
    }
    // Only the four ids looked up in this method can appear in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
