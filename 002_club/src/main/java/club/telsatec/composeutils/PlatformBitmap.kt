package club.telsatec.composeutils

import androidx.compose.ui.graphics.ImageBitmap

/**
 * Bitmap wrapper holding a Compose [ImageBitmap].
 *
 * Use the extension function `toImageBitmap()` to get the Compose ImageBitmap.
 */
actual class PlatformBitmap(val imageBitmap: ImageBitmap)
