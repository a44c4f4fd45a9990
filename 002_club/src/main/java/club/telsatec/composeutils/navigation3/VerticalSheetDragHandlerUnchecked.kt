/*
 * Maps vertical drags to a height offset and, on release, to a snapped sheet state or a dismissal.
 * Unlike VerticalSheetDragHandler, it consumes and applies every drag delta whatever the current
 * state, including FULL. On drag end, the clamped height is compared with the two midpoints. PEEK
 * triggers dismiss; any other result is written to internalSheetState. The shared dragOffset is
 * zeroed on end and cancel.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class VerticalSheetDragHandlerUnchecked(
    private val targetHeight: Float,
    private val peekHeight: Float,
    private val fullHeight: Float,
    private val partialHeight: Float,
    private val dismiss: () -> Unit,
    private val dragOffset: MutableState<Dp>,
    private val internalSheetState: MutableState<SheetState>,
    private val density: Density,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectVerticalDragGestures(
            onDragEnd = {
                val finalHeight = (targetHeight + dragOffset.value.value)
                    .dp
                    .coerceIn(peekHeight.dp, fullHeight.dp)

                // Snap to the state whose midpoint boundary the final height falls under.
                val newSheetState = when {
                    // With peek 100, partial 500 and full 900, the cutoffs are 300 and 700. A
                    // final height of 299 dismisses, while 300 stays PARTIAL.
                    finalHeight < (peekHeight.dp + partialHeight.dp) / 2 -> {
                        SheetState.PEEK
                    }

                    finalHeight < (partialHeight.dp + fullHeight.dp) / 2 -> {
                        SheetState.PARTIAL
                    }

                    else -> {
                        SheetState.FULL
                    }
                }
                // Dropping to the peek position dismisses the sheet.
                if (newSheetState == SheetState.PEEK) {
                    dismiss()
                } else {
                    internalSheetState.value = newSheetState
                }
                dragOffset.value = 0.dp
            },
            onDragCancel = {
                dragOffset.value = 0.dp
            },
        ) { change, dragAmount ->
            change.consume()

            // The delta is divided by density to convert pixels to dp. It is subtracted, so an
            // upward (negative) drag grows the height.
            dragOffset.value = (dragOffset.value.value -
                (dragAmount / this@VerticalSheetDragHandlerUnchecked.density.density).dp.value).dp
        }
    }
}
