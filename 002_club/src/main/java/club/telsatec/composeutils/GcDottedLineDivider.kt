/*
 * Draws a dashed line on a Canvas so that it looks like a row of dots, either horizontal or
 * vertical. The modifier is first sized to fill one axis and to be `thickness` wide on the other.
 * The line is then stroked once through the canvas using a dash path effect built from `dotLength`
 * and `dotInterval`, so one dot starts every `dotInterval`.
 */
package club.telsatec.composeutils

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
public fun GcDottedLineDivider(
    modifier: Modifier = Modifier,
    orientation: GcDividerOrientation = GcDividerOrientation.Vertical,
    color: Color = sysTextColor(),
    thickness: Dp = DividerDefaults.Thickness,
    dotInterval: Dp = 3.dp,
    dotLength: Dp = 1.dp,
) {
    // The canvas is made exactly one stroke thick across the line and stretches fully along it, so
    // the drawn line spans the available length.
    val thicknessModifier =
        when (orientation) {
            GcDividerOrientation.Horizontal -> modifier.fillMaxWidth().height(thickness)
            GcDividerOrientation.Vertical -> modifier.fillMaxHeight().width(thickness)
        }

    Canvas(modifier = thicknessModifier) {
        val strokeWidth = thickness.toPx()
        // The dash pattern alternates on and off lengths. With the defaults, that is a 1dp dot
        // followed by a 3dp − 1dp = 2dp gap, so dots repeat every 3dp.
        val intervals = floatArrayOf(
            dotLength.toPx(),
            (dotInterval - dotLength).toPx()
        )
        // A phase of 0 starts the pattern with a dot at the line's start point.
        val pathEffect = PathEffect.dashPathEffect(intervals, 0f)
        // A vertical line runs down the horizontal centre of the canvas, from top to bottom. A
        // horizontal line runs along y = 0 across the full width.
        val startX = when (orientation) {
            GcDividerOrientation.Horizontal -> 0f
            GcDividerOrientation.Vertical -> size.width / 2
        }
        val startY = when (orientation) {
            GcDividerOrientation.Horizontal -> 0f
            GcDividerOrientation.Vertical -> 0f
        }

        val endX =
            when (orientation) {
                GcDividerOrientation.Horizontal -> size.width
                GcDividerOrientation.Vertical -> size.width / 2
            }
        val endY =
            when (orientation) {
                GcDividerOrientation.Horizontal -> 0f
                GcDividerOrientation.Vertical -> size.height
            }

        drawLine(
            color = color,
            start = Offset(startX, startY),
            end = Offset(endX, endY),
            strokeWidth = strokeWidth,
            pathEffect = pathEffect,
        )
    }
}
