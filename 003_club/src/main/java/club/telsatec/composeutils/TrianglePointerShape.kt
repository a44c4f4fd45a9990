/*
 * Builds a right-triangle outline that sits wholly outside the measured box and shares one of the
 * box's corner points, so it can serve as a pointer. The corner value picks which corner is used
 * and whether the triangle extends above or below the box. Its legs are both as long as the box
 * width.
 */
package club.telsatec.composeutils

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class TrianglePointerShape(
    val corner: Corner,
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val path =
            Path().apply {
                // the pointer is as large as the shape is wide
                val pointerOuterSize = size.width
                when (corner) {
                    // Points (w,0), (0,-w), (w,-w): for a width of 20 the triangle spans y from
                    // -20 to 0 above the box, with its vertical edge on the right.
                    Corner.BOTTOM_LEFT -> {
                        moveTo(x = size.width, y = 0f)
                        lineTo(x = size.width - pointerOuterSize, y = 0f - pointerOuterSize)
                        lineTo(x = size.width, y = 0f - pointerOuterSize)
                    }
                    // Mirror of BOTTOM_LEFT below the box: it starts at the bottom-right corner
                    // and grows downward by the width.
                    Corner.TOP_LEFT -> {
                        moveTo(x = size.width, y = size.height)
                        lineTo(x = size.width - pointerOuterSize, y = size.height + pointerOuterSize)
                        lineTo(x = size.width, y = size.height + pointerOuterSize)
                    }
                    // Like TOP_LEFT but anchored at the bottom-left corner, with the slanted edge
                    // running down and to the right.
                    Corner.TOP_RIGHT -> {
                        moveTo(x = 0f, y = size.height)
                        lineTo(x = 0f + pointerOuterSize, y = size.height + pointerOuterSize)
                        lineTo(x = 0f, y = size.height + pointerOuterSize)
                    }
                    Corner.BOTTOM_RIGHT -> {
                        // BOTTOM_RIGHT sits above the box too, with its vertical edge on the left side.
                        moveTo(x = 0f, y = 0f)
                        lineTo(x = 0f + pointerOuterSize, y = 0f - pointerOuterSize)
                        lineTo(x = 0f, y = 0f - pointerOuterSize)
                    }
                }

            }
        // Filling a generic outline closes the three-point path into a triangle.
        return Outline.Generic(path)
    }
}
