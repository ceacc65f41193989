package com.ellanix.easybus.home

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import ontime.ActivityQrScannerBinding
import ontime.AdsProvider
import ontime.BaseActivity
import ontime.ConnectivityInterface
import ontime.applySchedulers
import ontime.AppUtils
import org.koin.android.ext.android.inject

/**
 * QR scanner ui.
 */
class QrScannerActivity : BaseActivity<ActivityQrScannerBinding>() {

    /** The provider for ads. */
    private val adsService: AdsProvider by inject()

    /** The interface for connectivity. */
    private val connectivityService: ConnectivityInterface by inject()

    /** The QR scanner view. */
    private lateinit var barcodeScannerView: DecoratedBarcodeView
    /**
     * Owns the camera and decoding; each lifecycle callback below is forwarded to it.
     */
    private lateinit var capture: CaptureManager
    /** Whether the torch is on. */
    private var torchOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        barcodeScannerView = binding.qrScanner
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Initialize the flash fab state and click listener.
        if(applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            binding.fabFlash.show()
            binding.fabFlash.setOnClickListener {
                // Each tap flips the torch; it starts off.
                if(torchOn) {
                    torchOn = false
                    barcodeScannerView.setTorchOff()
                } else {
                    torchOn = true
                    barcodeScannerView.setTorchOn()
                }
            }
        } else {
            binding.fabFlash.hide()
        }

        // Initialize the scanner and start a single decode.
        capture = CaptureManager(this, barcodeScannerView)
        // Reads scan options from the launching intent and restores any saved scanner state.
        capture.initializeFromIntent(intent, savedInstanceState)
        // Starts a single decode rather than continuous scanning.
        capture.decode()

        // Initialize ads.
        val subscription = connectivityService.observeConnected()
            .flatMap { adsService.loadNativeAd() }
            .applySchedulers()
            .subscribe { res ->
                res.value?.let { ad ->
                    AppUtils.bindNativeAd(ad, binding.adView)
                }
            }
        addDisposable(subscription)
    }

    /**
     * Called to destroy the related view.
     */
    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner view gets each key first; only keys it does not handle reach the default
        // handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    /**
     * Called to pause the activity.
     */
    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    /**
     * Called at the end of the user's permission request interaction.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Forwarded so the manager can open the camera once the camera permission is granted.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Called to resume the activity.
     */
    override fun onResume() {
        super.onResume()
        capture.onResume()
    }

    /**
     * Called to save state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written after super so the manager's state lands in the bundle later passed to
        // initializeFromIntent.
        capture.onSaveInstanceState(outState)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityQrScannerBinding {
        return ActivityQrScannerBinding.inflate(inflater)
    }
}
