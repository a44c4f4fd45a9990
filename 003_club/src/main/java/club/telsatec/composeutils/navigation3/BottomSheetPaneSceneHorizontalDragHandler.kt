/*
 * Turns a horizontal drag into a width change for a bottom sheet pane and, on release, snaps the
 * pane to peek, partial or full. Each drag step is added to the caller's dragOffset state. When
 * the drag ends, that offset is added to targetWidth, a state is picked and the offset is reset.
 * Both MutableState values belong to the caller, which sees every write.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import club.telsatec.composeutils.navigation3.SheetState.FULL
import club.telsatec.composeutils.navigation3.SheetState.PARTIAL
import club.telsatec.composeutils.navigation3.SheetState.PEEK

internal class BottomSheetPaneSceneHorizontalDragHandler(
    private val targetWidth: Dp,
    private val peekWidth: Dp,
    private val fullWidth: Dp,
    private val partialWidth: Dp,
    private val dismiss: () -> Unit,
    private val dragOffset: MutableState<Dp>,
    private val internalSheetState: MutableState<SheetState>,
    private val density: Density
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Each step subtracts its pixel movement divided by density, which turns it into dp, so
        // moving toward positive x narrows the pane; a cancelled drag only zeroes the offset.
        detectHorizontalDragGestures(
            onDragEnd = {
                val finalWidth =
                    (targetWidth + dragOffset.value).coerceIn(peekWidth, fullWidth)

                // Snap to the nearest state; landing on peek dismisses the sheet.
                val iState = when {
                    // Thresholds are midpoints: peek 100dp, partial 400dp and full 800dp give
                    // 250dp and 600dp, so a clamped 650dp snaps to FULL.
                    finalWidth < (peekWidth + partialWidth) / 2 -> PEEK

                    finalWidth < (partialWidth + fullWidth) / 2 -> PARTIAL

                    else -> FULL
                }

                if (iState == PEEK) {
                    // Peek is never stored in internalSheetState; the caller's dismiss runs
                    // instead, and the offset is zeroed afterwards in both branches.
                    dismiss()
                } else {
                    internalSheetState.value = iState
                }

                dragOffset.value = 0.dp
            },
            onDragCancel = {
                dragOffset.value = 0.dp
            },
            onHorizontalDrag = { change, dragAmount ->
                change.consume()

                val offset = dragOffset.value

                dragOffset.value = offset - (dragAmount / this@BottomSheetPaneSceneHorizontalDragHandler.density.density).dp
            }
        )
    }
}
