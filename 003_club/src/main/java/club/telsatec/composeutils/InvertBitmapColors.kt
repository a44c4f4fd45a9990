/*
 * Returns a mutable copy with each pixel's RGB bits flipped and its alpha kept; on a null config
 * or failed copy, the original bitmap comes back.
 */
@file:JvmName("InvertBitmapColorsKt")

package club.telsatec.composeutils

import android.graphics.Bitmap

actual fun invertBitmapColors(bitmap: Bitmap): Bitmap? {
	return bitmap.config?.let { bitmap.copy(it, true) }?.let { inverted ->
		for (x in 0 until inverted.width) {
			for (y in 0 until inverted.height) {
				val col = inverted.getPixel(x, y)
				val rgbOnly = col xor 0x00FFFFFF
				inverted.setPixel(x, y, rgbOnly)
			}
		}
		inverted
	}?: bitmap
}
