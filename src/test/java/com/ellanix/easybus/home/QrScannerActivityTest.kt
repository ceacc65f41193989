/*
 * Opens the scanner through the home screen's QR button, then launches QrScannerActivity with that
 * same intent. It checks the toolbar, the flash button and the result the activity returns. A
 * decoded code is injected as a success message sent to the BarcodeView's result handler. The
 * activity must finish with RESULT_OK and a text that IntentIntegrator parses back unchanged.
 */
package com.ellanix.easybus.home

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Handler
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.android.R
import com.google.zxing.integration.android.IntentIntegrator
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.ellanix.easybus.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class QrScannerActivityTest : AppTest() {
    @Test
    fun opensWithItsToolbarAndFlashAndReturnsTheScannedText() {
        // With the flash feature present, the flash button is expected to show.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.fabQrCode.performClick()
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(QrScannerActivity::class.java.name, request.intent.component!!.className)

        val scanner = Robolectric.buildActivity(QrScannerActivity::class.java, request.intent).setup().get()
        assertNotNull(scanner.supportActionBar)
        assertNotNull(scanner.binding.toolbar.navigationIcon)

        val torch = mutableListOf<Boolean>()
        scanner.binding.qrScanner.setTorchListener(object : DecoratedBarcodeView.TorchListener {
            override fun onTorchOn() { torch += true }
            override fun onTorchOff() { torch += false }
        })
        assertEquals(View.VISIBLE, scanner.binding.fabFlash.visibility)
        // Two clicks turn the torch on and then off; the listener records each change in order.
        repeat(2) { scanner.binding.fabFlash.performClick() }
        assertEquals(listOf(true, false), torch)

        // What the decoder thread hands the scanner view when it reads a code.
        val text = "https://example.org/stop?code=TRD1&x=1"
        // The handler field is private, so it is reached by reflection.
        val results = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }
        (results.get(scanner.binding.qrScanner.barcodeView) as Handler).obtainMessage(
            R.id.zxing_decode_succeeded, BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null)
        ).sendToTarget()
        // The message is handled on the main looper, so the test waits until the activity is
        // finishing.
        waitFor { scanner.isFinishing }
        val result = shadowOf(scanner)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(text, IntentIntegrator.parseActivityResult(result.resultCode, result.resultIntent).contents)
    }
}
