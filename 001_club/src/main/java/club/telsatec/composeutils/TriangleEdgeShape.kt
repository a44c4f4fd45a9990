/*
 * Builds a small right-triangle outline at one corner of the shape's bounds. The corner picks
 * which bound point the triangle hangs from, and offset sets its leg length.
 */
package club.telsatec.composeutils

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class TriangleEdgeShape(
    val offset: Int,
    val corner: Corner
) : Shape {

    /**
     * Offset is added to size coordinates as-is, so it counts in pixels. Density and layout
     * direction are ignored, so the corners do not mirror in right-to-left layouts.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val trianglePath = Path().apply {
            when (corner) {
                Corner.TOP_RIGHT -> {
                    // Example: height 40, offset 8 gives (0,48), (0,40), (8,40), a triangle just
                    // below the bottom-left corner.
                    moveTo(0f, size.height + offset)
                    lineTo(0f, size.height)
                    lineTo(0f + offset, size.height)
                }
                Corner.TOP_LEFT -> {
                    moveTo(size.width, size.height + offset)
                    lineTo(size.width, size.height)
                    lineTo(size.width - offset, size.height)
                }
                Corner.BOTTOM_LEFT -> {
                    moveTo(0f, 0f + offset)
                    lineTo(0f + offset, 0f)
                    lineTo(0f + offset, 0f + offset)
                }
                Corner.BOTTOM_RIGHT -> {
                    moveTo(0f, size.height)
                    lineTo(0f + offset, size.height + offset)
                    lineTo(0f, size.height + offset)
                }
            }
        }
        // The path is left open; filling the outline closes the third side.
        return Outline.Generic(trianglePath)
    }
}
