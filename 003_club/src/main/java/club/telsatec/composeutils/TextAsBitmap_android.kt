/*
 * Draws a string centered on a fixed 300 by 200 ARGB bitmap, over a background chosen to contrast
 * with the text color, and shrinks the text if it would be too wide.
 */
package club.telsatec.composeutils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

actual fun textAsBitmap(text: String, textSize: Float, textColor: Int): Bitmap {
    val width = 300
    val height = 200
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    // Calculate luminance to pick a contrasting background for the text color
    val r = (textColor shr 16) and 0xFF
    val g = (textColor shr 8) and 0xFF
    val b = textColor and 0xFF
    // For pure red, r is 255 and g and b are 0, so luminance is about 76; that counts as dark text
    // and is drawn on light gray, while light colors are replaced by white text on black.
    val luminance = 0.299 * r + 0.587 * g + 0.114 * b

    val isDarkText = luminance < 128
    val bgColor = if (isDarkText) 0xFFE0E0E0.toInt() else 0xFF000000.toInt()
    val finalTextColor = if (isDarkText) textColor else 0xFFFFFFFF.toInt()

    val bgPaint = Paint().apply {
        color = bgColor
        style = Paint.Style.FILL
    }
    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), bgPaint)

    val paint = Paint().apply {
        color = finalTextColor
        this.textSize = textSize
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
    }

    val textWidth = paint.measureText(text)
    if (textWidth > width - 40) {
        // Keeps a 20 pixel margin on each side: text measuring 520 gets a scale of 260/520 = 0.5.
        val scale = (width - 40).toFloat() / textWidth
        paint.textSize *= scale
    }

    val actualWidth = paint.measureText(text)
    val x = (width - actualWidth) / 2f
    // Standard vertical centering for text
    val y = (height + paint.textSize) / 2f - (paint.textSize * 0.15f)
    
    canvas.drawText(text, x, y, paint)
    return bitmap
}
