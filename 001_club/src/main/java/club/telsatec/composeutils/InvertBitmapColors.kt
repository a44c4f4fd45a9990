/*
 * Builds a colour-inverted copy of a bitmap by flipping the red, green and blue bits of every
 * pixel while keeping alpha, and logs how long the pass took.
 */
package club.telsatec.composeutils

import android.graphics.Bitmap
import timber.log.Timber

fun invertBitmapColors(bitmap: Bitmap): Bitmap {
    Timber.d("invert begins")
    val t1 = System.currentTimeMillis()
    // A null config skips the copy and leaves invertedBitmap null.
    val invertedBitmap = bitmap.config?.let { bitmap.copy(it, true) }
    if (invertedBitmap != null) {
        for (x in 0 until invertedBitmap.width) {
            for (y in 0 until invertedBitmap.height) {
                val pixel = invertedBitmap.getPixel(x, y)
                // XOR with 0x00FFFFFF flips only RGB, so 0xFF102030 becomes 0xFFEFDFCF.
                invertedBitmap.setPixel(x, y, pixel xor 0x00FFFFFF)
            }
        }
    }
    val t2 = System.currentTimeMillis()
    val elapsedTime = t2 - t1
    Timber.d("invert ends elapsed time = $elapsedTime")
    // Falls back to the original bitmap when no mutable copy could be made
    return invertedBitmap ?: bitmap
}
