/*
 * Draws an 8 dp wide, full-height rounded strip that highlights while pressed or while selected is
 * true. A pointer loop toggles the local beingTouched state, and each recomposition derives fill,
 * border color and thickness from it, passing the same thickness to the bottom divider.
 */
package club.telsatec.composeutils

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

@Composable
fun GcSlider(modifier: Modifier = Modifier, selected: Boolean = false) {
    // Seeded from selected only on first composition; later selected changes still highlight
    // through the checks below.
    var beingTouched by remember { mutableStateOf(selected) }
    val backgroundColor = when {
        beingTouched || selected -> if (isDark()) Color.DarkGray else Color.LightGray
        else -> Color.Transparent
    }
    val borderColor = when {
        // Matching the fill makes the border blend in while highlighted.
        beingTouched || selected -> backgroundColor
        else -> sysBorderColor()
    }
    val thickness = when {
        beingTouched || selected -> 3.dp
        else -> DividerDefaults.Thickness
    }
    val borderStroke = BorderStroke(thickness, borderColor)
    val shape = RoundedCornerShape(4.dp)
    Box(
        modifier = modifier
            .fillMaxHeight()
            .width(8.dp)
            .pointerInput(Unit) {
                // Marks the slider as touched from the first press until release or cancellation
                awaitPointerEventScope {
                    // The Unit key means recomposition never restarts this block, so the loop
                    // handles one press per pass for the composable's lifetime.
                    while (true) {
                        awaitFirstDown()
                        beingTouched = true
                        waitForUpOrCancellation()
                        // Runs after release or cancellation alike, so an interrupted gesture does
                        // not leave the highlight on.
                        beingTouched = false
                    }
                }
            }
            .clip(shape)
            .border(borderStroke, shape)
            .background(backgroundColor)
    ) {
        GcDottedLineDivider(Modifier.align(Alignment.BottomCenter), thickness = thickness)
    }
}
