@file:JvmName("PlatformBitmap_androidKt")

package club.telsatec.composeutils

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asImageBitmap

/**
 * Convert this platform bitmap to an `ImageBitmap`.
 *
 * Alias of [asImageBitmap].
 */
fun Bitmap.toImageBitmap() =
	asImageBitmap()
