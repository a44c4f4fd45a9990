/*
 * Turns a vertical drag into a height change for a bottom sheet pane and, on release, snaps the
 * pane to peek, partial or full. Every vertical drag step is consumed and added to the caller's
 * dragOffset state, whatever the current sheet state. When the drag ends, targetHeight plus that
 * offset picks the state, and the offset is reset. The caller owns both MutableState values.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import club.telsatec.composeutils.navigation3.SheetState.FULL
import club.telsatec.composeutils.navigation3.SheetState.PARTIAL
import club.telsatec.composeutils.navigation3.SheetState.PEEK

internal class BottomSheetPaneSceneUnguardedVerticalDragHandler(
    private val targetHeight: Dp,
    private val peekHeight: Dp,
    private val fullHeight: Dp,
    private val partialHeight: Dp,
    private val dismiss: () -> Unit,
    private val dragOffset: MutableState<Dp>,
    private val internalSheetState: MutableState<SheetState>,
    private val density: Density
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Subtracting pixels divided by density gives a dp delta, so a downward (positive y) drag
        // lowers the height.
        detectVerticalDragGestures(
            onDragEnd = {
                val finalHeight =
                    (targetHeight + dragOffset.value).coerceIn(peekHeight, fullHeight)

                // Snap to the nearest state; landing on peek dismisses the sheet.
                val iState = when {
                    // Example: peek 120dp, partial 360dp and full 720dp give thresholds of 240dp
                    // and 540dp. A target of 360dp with an offset of -150dp ends at 210dp, which
                    // means PEEK and dismiss.
                    finalHeight < (peekHeight + partialHeight) / 2 -> PEEK

                    // Because of the earlier clamp, an overshoot above fullHeight still lands on
                    // FULL, and one below peekHeight still lands on PEEK.
                    finalHeight < (partialHeight + fullHeight) / 2 -> PARTIAL

                    else -> FULL
                }

                if (iState == PEEK) {
                    dismiss()
                } else {
                    internalSheetState.value = iState
                }

                dragOffset.value = 0.dp
            },
            onDragCancel = {
                dragOffset.value = 0.dp
            },
            onVerticalDrag = { change, dragAmount ->
                change.consume()

                val offset = dragOffset.value

                dragOffset.value = offset - (dragAmount / this@BottomSheetPaneSceneUnguardedVerticalDragHandler.density.density).dp
            }
        )
    }
}
