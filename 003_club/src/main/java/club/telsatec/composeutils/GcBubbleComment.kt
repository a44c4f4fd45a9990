package club.telsatec.composeutils

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Get a bubble comment container, rounded on every corner except the given one, where an
 * optional pointer is drawn
 */
@Composable
fun GcBubbleComment(
    modifier: Modifier = Modifier,
    alpha : Float = 0.5f,
    corner: Corner = Corner.BOTTOM_LEFT,
    backgroundcolor: Color = if(isSystemInDarkTheme()) Color.DarkGray else Color.LightGray,
    bordercolor: Color = if(isSystemInDarkTheme()) Color.Gray else Color.White,
    pointer: Boolean = true,
    content: @Composable (() -> Unit),
) {
    val shape: Shape = bubbleShape(corner)
    val pointerShape: Shape = trianglePointerShape(corner)

    // offset for the size of the pointer + a tiny bit
    val offset = 10.dp
    // depending on which corner we're getting, move the pointer inside or outside the actual position
    val pointerModifier = when (corner) {
        // absoluteOffset is not mirrored in right-to-left layouts, so left and right here always
        // mean the physical side.
        Corner.TOP_LEFT -> Modifier
            // above, and to the left
            .absoluteOffset(-offset, -offset)
        Corner.TOP_RIGHT -> Modifier
            // above, and to the right
            .absoluteOffset(offset, -offset)
        Corner.BOTTOM_RIGHT -> Modifier
            // Below, and to the right
            .absoluteOffset(offset, offset)
        Corner.BOTTOM_LEFT -> Modifier
            // Below, and to the left
            .absoluteOffset(-offset, offset)
    }

    // Both children start at TopStart, and the pointer is then aligned to the chosen corner of the
    // Box before its offset moves it out past that corner.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn before the bubble, so the bubble Surface declared after it paints on top where
        // they overlap.
        if (pointer) Surface(
            modifier = pointerModifier
                .width(offset)
                .height(offset)
                .clip(pointerShape)
                .background(Color.Red)
                .align(
                    when (corner) {
                        Corner.TOP_LEFT -> Alignment.TopStart
                        Corner.TOP_RIGHT -> Alignment.TopEnd
                        Corner.BOTTOM_RIGHT -> Alignment.BottomEnd
                        Corner.BOTTOM_LEFT -> Alignment.BottomStart
                    }
                ),
            // The Surface fills its shape, and the triangle lies outside the pointer's bounds.
            shape = pointerShape,
            color = backgroundcolor,
            border = BorderStroke(1.dp, bordercolor),
        ) {}

        // Alpha is applied to the bubble only; the pointer stays fully opaque.
        Surface(
            modifier = Modifier
                .padding(
                    bottom = 0.dp,
                )
                .alpha(alpha)
                .clip(shape)
                .background(Color.Red),
            color = backgroundcolor,
            border = BorderStroke(1.dp, bordercolor),
            content = content,
        )
    }
}

@Composable
private fun trianglePointerShape(corner: Corner): Shape {
    return TrianglePointerShape(corner)
}

@Composable
private fun bubbleShape(
    corner: Corner,
    cornerRounding: Dp = 8.dp
): Shape {
    // Only the chosen corner is set to zero; the other three keep cornerRounding, so the default
    // gives three 8dp corners and one square corner.
    return RoundedCornerShape(cornerRounding).let {
        when (corner) {
            // Start and end follow layout direction, so in right-to-left layouts TOP_LEFT squares
            // the physical top-right corner.
            Corner.TOP_LEFT -> it.copy(topStart = CornerSize(0))
            Corner.TOP_RIGHT -> it.copy(topEnd = CornerSize(0))
            Corner.BOTTOM_RIGHT -> it.copy(bottomEnd = CornerSize(0))
            Corner.BOTTOM_LEFT -> it.copy(bottomStart = CornerSize(0))
        }
    }
}
