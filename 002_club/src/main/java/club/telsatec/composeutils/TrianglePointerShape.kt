/*
 * Draws a right triangle whose two legs both equal the shape's width, placed just outside the
 * laid-out box, either above its top edge or below its bottom edge depending on the corner; the
 * height only sets where the lower triangles start.
 */
package club.telsatec.composeutils

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Shape permettant de faire un triangle dans un des 4 coins
 */
internal class TrianglePointerShape(val corner: Corner) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val trianglePath = Path().apply {
            when (corner) {
                // With width 20, the points are (20,0), (0,-20) and (20,-20), so the right angle
                // sits at the top right, 20 above the box.
                Corner.BOTTOM_LEFT -> {
                    moveTo(size.width, 0f)
                    lineTo(size.width - size.width, 0f - size.width)
                    lineTo(size.width, 0f - size.width)
                }

                // This is the same triangle mirrored below the bottom edge, starting from (width,
                // height).
                Corner.TOP_LEFT -> {
                    moveTo(size.width, size.height)
                    lineTo(size.width - size.width, size.height + size.width)
                    lineTo(size.width, size.height + size.width)
                }

                Corner.TOP_RIGHT -> {
                    moveTo(0f, size.height)
                    lineTo(0f + size.width, size.height + size.width)
                    lineTo(0f, size.height + size.width)
                }

                Corner.BOTTOM_RIGHT -> {
                    moveTo(0f, 0f)
                    lineTo(0f + size.width, 0f - size.width)
                    lineTo(0f, 0f - size.width)
                }
            }
        }
        return Outline.Generic(trianglePath)
    }
}
