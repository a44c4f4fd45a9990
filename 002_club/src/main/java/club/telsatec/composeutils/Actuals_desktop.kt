/*
 * Desktop implementations of shared expect functions. The composables draw an empty Box with the
 * caller's modifier, so layout size is kept but nothing shows. The file-image functions do
 * nothing, and the bitmap functions return null, so callers must handle null.
 */
package club.telsatec.composeutils

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/**
 * Draws no QR code, and data is ignored.
 */
@Composable
actual fun QrCodeView(data: String, modifier: Modifier) {
    Box(modifier)
}

/**
 * The desktop has no camera: an empty box, and processResult is never called.
 */
@Composable
actual fun GcQrCodeScanner(modifier: Modifier, processResult: (String) -> Unit) {
    Box(modifier)
}

actual fun createFileImageFromAssets(
    ctx: Context,
    image: PlatformFile,
    resource: String
) {
}

actual fun createFileImageFromDrawable(
    ctx: Context,
    imageFile: PlatformFile,
    resource: Int
) {
}

actual fun createBitmapFromDrawable(ctx: Context, resource: Int): PlatformBitmap? {
    return null
}

@Composable
actual fun CreateFileImageFromDrawable(imageFile: PlatformFile, resource: Int) {
}

actual fun invertBitmapColors(bitmap: PlatformBitmap): PlatformBitmap? {
    return null
}

/**
 * Loads nothing from url, and neither onError nor onSuccess is ever called.
 */
@Composable
actual fun GcCoil2Image(
    url: String,
    modifier: Modifier,
    contentScale: ContentScale,
    contentDescription: String?,
    errorImage: Int,
    fallbackImage: Int,
    placeHolderImage: Int,
    cache: Boolean,
    onError: ((Any) -> Unit)?,
    onSuccess: (() -> Unit)?
) {
    Box(modifier)
}
