package club.telsatec.composeutils

import androidx.compose.ui.graphics.asComposeImageBitmap
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.Canvas
import org.jetbrains.skia.Font
import org.jetbrains.skia.FontEdging
import org.jetbrains.skia.FontMgr
import org.jetbrains.skia.FontStyle
import org.jetbrains.skia.Paint
import org.jetbrains.skia.Rect
import org.jetbrains.skia.Typeface

/**
 * Desktop implementation of text-to-bitmap using Skia.
 */
actual fun textAsBitmap(text: String, textSize: Float, textColor: Int): PlatformBitmap {
    // Fixed 300x200 canvas for any text; long text shrinks to fit rather than widening.
    val width = 300
    val height = 200

    // Create bitmap and canvas
    val bitmap = Bitmap()
    bitmap.allocN32Pixels(width, height)

    val canvas = Canvas(bitmap)

    // Determine optimal colors based on text color brightness
    val textColorLong = textColor.toLong() and 0xFFFFFFFFL
    // Reads ARGB channels; masking through Long keeps a set alpha bit from making shifts negative.
    val r = ((textColorLong shr 16) and 0xFF).toInt()
    val g = ((textColorLong shr 8) and 0xFF).toInt()
    val b = (textColorLong and 0xFF).toInt()

    // Pure red gives 0.299 * 255 ≈ 76, below 128, so it counts as dark text.
    val luminance = 0.299 * r + 0.587 * g + 0.114 * b
    val isDarkText = luminance < 128

    val bgColor = if (isDarkText) 0xFFE0E0E0.toInt() else 0xFF242424.toInt()
    // Light text is drawn near-white on dark grey; dark text keeps its own color.
    val finalTextColor = if (isDarkText) textColor else 0xFFFFFFFE.toInt()

    // Draw background
    val bgPaint = Paint().apply {
        color = bgColor
        alpha = 0xFF
    }
    canvas.drawRect(Rect.makeWH(width.toFloat(), height.toFloat()), bgPaint)

    // Set up text paint
    val textPaint = Paint().apply {
        color = finalTextColor
        alpha = 0xFF
        isAntiAlias = true
    }

    // Try to use Helvetica/Arial, fall back to default if not available
    val typeface: Typeface? = try {
        // Any lookup failure gives null, which Font treats as the default typeface.
        val fm = FontMgr.default
        fm.matchFamilyStyle("Helvetica", FontStyle.NORMAL)
            ?: fm.matchFamilyStyle("Arial", FontStyle.NORMAL)
            ?: fm.matchFamilyStyle("sans-serif", FontStyle.NORMAL)
    } catch (e: Exception) {
        null
    }

    val font = Font(typeface, textSize).apply {
        edging = FontEdging.ANTI_ALIAS
    }

    // Calculate text width for centering
    val textWidth = font.measureTextWidth(text)

    // Scale down if too wide
    val maxTextWidth = width - 40f
    // 20px margins each side leave 260; text measuring 520 is redrawn at half size.
    val finalFont = if (textWidth > maxTextWidth) {
        val scale = maxTextWidth / textWidth
        Font(typeface, textSize * scale).apply {
            edging = FontEdging.ANTI_ALIAS
        }
    } else {
        font
    }

    val finalTextWidth = finalFont.measureTextWidth(text)

    // Draw text centered (with baseline adjustment)
    val x = (width - finalTextWidth) / 2f
    // Size 40 gives y = (200 + 40) / 2 - 6 = 114 for the baseline.
    val y = (height + finalFont.size) / 2f - finalFont.size * 0.15f

    canvas.drawString(text, x, y, finalFont, textPaint)

    return PlatformBitmap(bitmap.asComposeImageBitmap())
}
