@file:JvmName("PlatformBitmap_androidKt")

package club.telsatec.composeutils

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

actual typealias PlatformBitmap = Bitmap

/**
 * Convert this platform bitmap to an `ImageBitmap`.
 *
 * Alias of [asImageBitmap].
 */
actual fun Bitmap.toImageBitmap(): ImageBitmap =
	asImageBitmap()
