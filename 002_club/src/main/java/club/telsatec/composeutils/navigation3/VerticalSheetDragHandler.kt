/*
 * Turns vertical drags into a height offset and, on release, a snapped sheet state or a dismissal.
 * Pixel deltas become dp and accumulate in the shared dragOffset, but only while the sheet is not
 * FULL. On drag end, targetHeight plus the offset is clamped and compared against the midpoints
 * between the peek, partial and full heights. dragOffset is reset to zero after every end or
 * cancel.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class VerticalSheetDragHandler(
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
                    // For example, peek 80, partial 400 and full 800 give cutoffs 240 and 600. A
                    // target of 400 with an offset of +250 ends at 650 and becomes FULL.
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
            if (internalSheetState.value != SheetState.FULL) {
                change.consume()

                // A downward (positive) drag shrinks the height: 40 px at density 2 takes 20 dp
                // off the offset.
                dragOffset.value = (dragOffset.value.value -
                    (dragAmount / this@VerticalSheetDragHandler.density.density).dp.value).dp
            }
        }
    }
}
