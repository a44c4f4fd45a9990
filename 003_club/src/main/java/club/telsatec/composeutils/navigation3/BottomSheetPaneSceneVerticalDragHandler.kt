/*
 * Turns a vertical drag into a height change for a bottom sheet pane, except while the sheet is
 * FULL, and on release snaps the pane to peek, partial or full. Drag steps add to the caller's
 * dragOffset. When the drag ends, targetHeight plus that offset is clamped and compared with
 * midpoints. A PEEK result calls dismiss, and any other result is written to internalSheetState
 * before the offset is reset.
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

internal class BottomSheetPaneSceneVerticalDragHandler(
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
        // Only onDragEnd writes internalSheetState here, so the FULL check in onVerticalDrag sees
        // the same state for the whole gesture.
        detectVerticalDragGestures(
            onDragEnd = {
                val finalHeight =
                    (targetHeight + dragOffset.value).coerceIn(peekHeight, fullHeight)

                // Snap to the nearest state; landing on peek dismisses the sheet.
                val iState = when {
                    // Example: peek 100dp, partial 400dp and full 800dp give thresholds of 250dp
                    // and 600dp; a clamped 240dp means dismiss.
                    finalHeight < (peekHeight + partialHeight) / 2 -> PEEK

                    finalHeight < (partialHeight + fullHeight) / 2 -> PARTIAL

                    else -> FULL
                }

                if (iState == PEEK) {
                    dismiss()
                } else {
                    // The new state takes effect for the next gesture's FULL check.
                    internalSheetState.value = iState
                }

                dragOffset.value = 0.dp
            },
            onDragCancel = {
                dragOffset.value = 0.dp
            },
            onVerticalDrag = { change, dragAmount ->
                // A fully expanded sheet leaves the drag to its content.
                if (internalSheetState.value != FULL) {
                    // While the sheet is FULL, the change is not consumed and dragOffset stays
                    // put. The drag end still snaps from targetHeight plus the held offset, which
                    // is zero after any earlier gesture ended or was cancelled.
                    change.consume()

                    val offset = dragOffset.value

                    // The division converts pixels to dp; a downward drag shrinks the height.
                    dragOffset.value = offset - (dragAmount / this@BottomSheetPaneSceneVerticalDragHandler.density.density).dp
                }
            }
        )
    }
}
