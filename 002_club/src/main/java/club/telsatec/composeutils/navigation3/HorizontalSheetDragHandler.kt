/*
 * Turns horizontal drags into a live width offset and, on release, a snapped sheet state. During
 * the drag, each pixel delta is converted to dp and added to the shared dragOffset. When the
 * finger lifts, targetWidth plus that offset picks PEEK, PARTIAL or FULL. PEEK calls dismiss
 * instead of storing a state. The offset is zeroed on both end and cancel, so the next gesture
 * starts from zero.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class HorizontalSheetDragHandler(
    private val targetWidth: Float,
    private val peekWidth: Float,
    private val fullWidth: Float,
    private val partialWidth: Float,
    private val dismiss: () -> Unit,
    private val dragOffset: MutableState<Dp>,
    private val internalSheetState: MutableState<SheetState>,
    private val density: Density,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectHorizontalDragGestures(
            onDragEnd = {
                val finalWidth = (targetWidth + dragOffset.value.value)
                    .dp
                    .coerceIn(peekWidth.dp, fullWidth.dp)

                // Snap to the state whose midpoint boundary the final width falls under.
                val newSheetState = when {
                    // With peek 100, partial 300 and full 600, the cutoffs are 200 and 450. A
                    // target of 300 with an offset of -120 ends at 180, which dismisses.
                    finalWidth < (peekWidth.dp + partialWidth.dp) / 2 -> {
                        SheetState.PEEK
                    }

                    finalWidth < (partialWidth.dp + fullWidth.dp) / 2 -> {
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

            // Subtracting dragAmount / density means a rightward drag of 30 px at density 2 lowers
            // the offset by 15 dp, narrowing the sheet.
            dragOffset.value = (dragOffset.value.value -
                (dragAmount / this@HorizontalSheetDragHandler.density.density).dp.value).dp
        }
    }
}
