package club.telsatec.composeutils

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Bulle de commentaire avec pointe optionnelle, avec effet de transparence pour que le fond soit vu
 */
@Composable
private fun GcBubbleComment(
    modifier: Modifier = Modifier,
    alpha: Float = 0.5f, // 1.0 : totalement opaque, 0.0 : totalement transparent
    corner: Corner = Corner.BOTTOM_LEFT,
    backgroundcolor: Color = if (isSystemInDarkTheme()) Color.DarkGray else Color.LightGray,
    cardModifier: Modifier = Modifier,
    pointer: Boolean = true,
    pointerOffset: Int = 12,
    cornerRounding: Dp = 4.dp,
    content: @Composable () -> Unit,
) {

    // With a pointer, the corner beside the triangle is squared off so the bubble meets the
    // pointer without a rounded gap, and the other three keep cornerRounding; with no pointer, all
    // four corners are rounded alike.
    val shape = if (pointer) bubbleShape(
        corner, cornerRounding
    ) else RoundedCornerShape(size = cornerRounding)

    // cardModifier comes first, so any padding it carries sits outside the clipped, filled area.
    // The clip uses the same shape as the fill, so nothing of the color shows past the squared or
    // rounded corners. The alpha is the fill's, so the background shows through and the content
    // stays opaque.
    val commentModifier = cardModifier.clip(shape).background(backgroundcolor.copy(alpha = alpha))

    // Right corners put the bubble first and the triangle after it, and left corners put the
    // triangle first, so the pointer always sits on the side named by the corner.
    when (corner) {
        Corner.TOP_RIGHT, Corner.BOTTOM_RIGHT -> {
            Row(
                modifier = modifier.background(color = Color.Transparent)
            ) {
                Box(
                    modifier = commentModifier
                ) {
                    content()
                }
                // When pointer is false, the Row holds only the bubble, and pointerOffset is never
                // read.
                if (pointer)
                    // The triangle gets backgroundcolor directly and lies outside commentModifier,
                    // so the alpha set on the bubble is not applied to it.
                    Triangle(
                        corner,
                        Modifier.align(
                            when (corner) {
                                // TOP_RIGHT pins the pointer to the top of the Row, and
                                // BOTTOM_RIGHT falls to the else branch and sits at the bottom.
                                Corner.TOP_RIGHT -> Alignment.Top
                                else -> Alignment.Bottom
                            }
                        ),
                        pointerOffset,
                        backgroundcolor
                    )
            }

        }

        else -> {
            Row(
                modifier = modifier.background(color = Color.Transparent)
            ) {
                if (pointer)
                    Triangle(
                        corner,
                        Modifier.align(
                            when (corner) {
                                // TOP_LEFT aligns the pointer to the top. BOTTOM_LEFT, the default
                                // corner, sits at the bottom.
                                Corner.TOP_LEFT -> Alignment.Top
                                else -> Alignment.Bottom
                            }
                        ),
                        pointerOffset,
                        backgroundcolor
                    )
                Box(
                    modifier = commentModifier
                ) {
                    content()
                }
            }
        }
    }
}

@Composable
private fun Triangle(
    corner: Corner, modifier: Modifier = Modifier, offset: Int = 12, color: Color = Color.LightGray
) {
    // The outer box holds the triangle to a 4 dp square, whatever the height of the bubble beside
    // it.
    val size = 4.dp
    Box(
        modifier = modifier
            .width(size)
            .height(size)
            .background(Color.Transparent)
    ) {
        // offset and corner are passed unchanged to TriangleEdgeShape, which sets the outline that
        // the color fills.
        Box(
            modifier = Modifier
                .background(
                    color = color, shape = TriangleEdgeShape(offset, corner)
                )
                .width(size)

        ) {}
    }
}

@Composable
private fun bubbleShape(corner: Corner, cornerRounding: Dp = 8.dp ): Shape {
    val roundedCorners = RoundedCornerShape(size = cornerRounding)
    return when (corner) {
        Corner.TOP_LEFT -> roundedCorners.copy(topStart = CornerSize(0))
        Corner.TOP_RIGHT -> roundedCorners.copy(topEnd = CornerSize(0))
        Corner.BOTTOM_RIGHT -> roundedCorners.copy(bottomEnd = CornerSize(0))
        Corner.BOTTOM_LEFT -> roundedCorners.copy(bottomStart = CornerSize(0))
    }
}


@PreviewLightDark
@Composable
private fun PreviewDefault() {
    // Uses every default: bottom-left pointer, alpha 0.5 and a gray that follows the system dark
    // theme.
    GcTheme {

        GcBubbleComment {
            GcText(
                modifier = Modifier.padding(10.dp),
                text = "Avec alpha 0.5f",
                color = MaterialTheme.colorScheme.onBackground
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun PreviewTopLeft() {
    GcTheme {
        // The top and start padding of 10 dp offsets the bubble from the pointer side.
        GcBubbleComment(
            corner = Corner.TOP_LEFT, cardModifier = Modifier.padding(10.dp, 10.dp, 0.dp, 0.dp)
        ) {
            GcText(
                modifier = Modifier.padding(10.dp),
                text = "Avec alpha 0.5f",
                color = MaterialTheme.colorScheme.onBackground
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun PreviewTopLeftNoPointer() {
    GcTheme {
        // pointer stays at its default of true, and only the offset passed to the triangle shape
        // is 0.
        GcBubbleComment(
            corner = Corner.TOP_LEFT, pointerOffset = 0, cardModifier = Modifier.padding(10.dp, 10.dp, 0.dp, 0.dp)
        ) {
            GcText(
                modifier = Modifier.padding(10.dp),
                text = "Avec alpha 0.5f",
                color = MaterialTheme.colorScheme.onBackground
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun PreviewTopRight() {
    GcTheme {
        // The top and end padding mirrors the top-left preview for a pointer on the right.
        GcBubbleComment(
            corner = Corner.TOP_RIGHT, cardModifier = Modifier.padding(0.dp, 10.dp, 10.dp, 0.dp)
        ) {
            GcText(
                modifier = Modifier.padding(10.dp),
                text = "Avec alpha 0.5f",
                color = MaterialTheme.colorScheme.onBackground
            )
        }
    }
}
@PreviewLightDark
@Composable
private fun PreviewBottomRight() {
    GcTheme {
        // The end and bottom padding matches the bottom-right corner where the pointer sits.
        GcBubbleComment(
            corner = Corner.BOTTOM_RIGHT, cardModifier = Modifier.padding(0.dp, 0.dp, 10.dp, 10.dp)
        ) {
            GcText(
                modifier = Modifier.padding(10.dp),
                text = "Avec alpha 0.5f",
                color = MaterialTheme.colorScheme.onBackground
            )
        }
    }
}
