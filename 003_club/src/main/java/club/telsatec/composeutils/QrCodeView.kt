/*
 * Renders a string as a QR code image in Compose on Android and shows a progress spinner until the
 * bitmap is ready. The bitmap is held in state keyed on data. A launched effect, also keyed on
 * data, encodes the string off the main thread and writes the result back into that state, which
 * triggers recomposition.
 */
package club.telsatec.composeutils

import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.core.graphics.createBitmap
import androidx.core.graphics.set
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
actual fun QrCodeView(
    data: String,
    modifier: Modifier
) {
    // Keying remember on data resets the bitmap to null when the text changes, so the spinner
    // shows instead of a stale code.
    var qrBitmap by remember(data) { mutableStateOf<ImageBitmap?>(null) }

    LaunchedEffect(data) {
        qrBitmap = withContext(Dispatchers.Default) {
            try {
                val size = 256
                val bits = QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, size, size)
                val bitmap = createBitmap(size, size)
                for (x in 0 until size) {
                    for (y in 0 until size) {
                        // A set matrix cell marks a dark module, and each of the 256 by 256 pixels
                        // is copied one at a time.
                        bitmap[x, y] = if (bits[x, y]) Color.BLACK else Color.WHITE
                    }
                }
                bitmap.asImageBitmap()
            } catch (_: Exception) {
                // Any encoding error yields null, so the spinner stays on screen.
                null
            }
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        qrBitmap?.let { bitmap ->
            Image(
                bitmap = bitmap,
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        } ?: CircularProgressIndicator(modifier = Modifier.size(48.dp))
    }
}
