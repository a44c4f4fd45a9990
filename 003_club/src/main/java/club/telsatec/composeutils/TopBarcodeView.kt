/*
 * A barcode scanner view that takes the framing rectangle from the parent calculation and then
 * shifts it upward without changing its size.
 */
package club.telsatec.composeutils

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.journeyapps.barcodescanner.BarcodeView

class TopBarcodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BarcodeView(context, attrs) {
    override fun calculateFramingRect(container: Rect?, surface: Rect?): Rect? {
        val rect = super.calculateFramingRect(container, surface)
        if (rect != null) {
            // Move the framing rect up by the top margin / 1.5
            val offset = (rect.top / 1.5f).toInt()
            // A rect with top 300 moves up 200, to top 100.
            rect.offset(0, -offset)
        }
        return rect
    }
}
