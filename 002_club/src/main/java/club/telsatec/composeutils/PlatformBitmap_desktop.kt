/*
 * Unwraps a PlatformBitmap by returning its stored ImageBitmap directly.
 */
package club.telsatec.composeutils

import androidx.compose.ui.graphics.ImageBitmap

actual fun PlatformBitmap.toImageBitmap(): ImageBitmap = imageBitmap
