/*
 * Shows a continuously decoding ZXing barcode scanner inside Compose on Android and passes each
 * decoded text to processResult. The hosting activity is found by unwrapping the context. Nothing
 * is rendered without one. The CompoundBarcodeView is inflated and set up once per activity, then
 * handed to AndroidView. A shared flag drops results that arrive while one is still being handled,
 * and disposal pauses the view.
 */
package club.telsatec.composeutils

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import club.telsatec.R
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.CompoundBarcodeView

/**
 * Follows baseContext through nested ContextWrappers until a ComponentActivity appears. Returns
 * null once the chain reaches a context that is not a wrapper.
 */
internal fun findActivity(context: Context): ComponentActivity? {
    var current = context
    while (current is ContextWrapper) {
        if (current is ComponentActivity) {
            return current
        }
        current = current.baseContext
    }

    return null
}

@Composable
actual fun GcQrCodeScanner(
    modifier: Modifier,
    processResult: (String) -> Unit
) {
    val context = LocalContext.current
    val scanFlag = remember { mutableStateOf(false) }
    val activity = remember(context) { findActivity(context) }
    if (null != activity) {
        Column(modifier) {
            val compoundBarcodeView = remember(activity) {
                (LayoutInflater.from(context).inflate(R.layout.layout_compound_barcode, null) as CompoundBarcodeView).apply {
                    val capture = CaptureManager(activity, this)
                    // Written into the activity's own intent before initializeFromIntent reads it,
                    // so the capture setup does not lock orientation.
                    activity.intent.putExtra(Intents.Scan.ORIENTATION_LOCKED, false)
                    capture.initializeFromIntent(activity.intent, null)
                    setStatusText("")
                    capture.decode()
                    decodeContinuous { result ->
                        // Ignore results while a previous one is still being processed
                        if (scanFlag.value)
                            return@decodeContinuous

                        scanFlag.value = true
                        result.text?.let {
                            // The camera is paused while processResult runs and resumed
                            // afterwards.
                            barcodeView.pause()
                            processResult(it)
                            barcodeView.resume()
                        }
                        scanFlag.value = false
                    }
                    resume()
                }
            }

            // Leaving the composition pauses the view, which closes the camera and ends decoding.
            DisposableEffect(compoundBarcodeView) {
                onDispose { compoundBarcodeView.pause() }
            }

            // The factory lambda is remembered per view, so AndroidView always receives that same
            // inflated instance.
            val factory = remember(compoundBarcodeView) { { _: Context -> compoundBarcodeView } }
            AndroidView(factory)
        }
    }
}
