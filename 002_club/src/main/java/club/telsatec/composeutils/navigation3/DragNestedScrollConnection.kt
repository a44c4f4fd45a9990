/*
 * Turns vertical nested scrolling into sheet resizing: pixel deltas are converted to dp and
 * accumulated in the caller's dragOffset state, and the first fling after a drag resolves that
 * offset into a new SheetState or a dismiss call, then clears it.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp

/**
 * Moves the sheet by the vertical scroll delta and, on fling, snaps it to the
 * nearest [SheetState] or dismisses it when it ends up near the peek height.
 */
internal fun DragNestedScrollConnection(
    density: Density,
    internalSheetState: MutableState<SheetState>,
    dragOffset: MutableState<Dp>,
    targetHeight: Dp,
    peekHeight: Dp,
    partialHeight: Dp,
    fullHeight: Dp,
    dismiss: () -> Unit,
): NestedScrollConnection {
    // Built with the current sizes; the caller remembers it keyed on them.
    return object : NestedScrollConnection {

            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // A negative y delta is taken before the child sees it, so the sheet grows before
                // the inner content moves; once FULL, the child gets it instead.
                val isExpandingDown = available.y < 0
                if (isExpandingDown && internalSheetState.value != SheetState.FULL) {
                    // Pixels divided by density give dp, and subtracting a negative delta raises
                    // the offset.
                    dragOffset.value -= (available.y / density.density).dp
                    return available
                }
                return Offset.Zero
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                val isCollapsingDown = available.y > 0
                // Skipped while the child consumed part of the scroll and the sheet has not been
                // dragged, so the inner content keeps scrolling without moving the sheet.
                if (
                    isCollapsingDown &&
                    !(consumed.y != 0f && dragOffset.value == 0.dp)
                ) {
                    dragOffset.value -= (available.y / density.density).dp
                    return available
                }
                return Offset.Zero
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                if (dragOffset.value != 0.dp) {
                    // With peek 100, partial 400 and full 800 dp, the cut-offs are 250 and 600, so
                    // a position of 300 snaps to PARTIAL and 200 dismisses.
                    val position = (targetHeight + dragOffset.value)
                        .coerceIn(peekHeight, fullHeight)

                    (if (position < (peekHeight + partialHeight) / 2) SheetState.PEEK
                    else {
                        val fullPartialAverage = (partialHeight + fullHeight) / 2
                        if (position < fullPartialAverage) SheetState.PARTIAL else SheetState.FULL
                    }).let {
                        if (it == SheetState.PEEK) dismiss.invoke()
                        else internalSheetState.value = it
                    }
                    // Cleared after every resolution, so a later fling does nothing until a fresh
                    // drag.
                    dragOffset.value = 0.dp
                }

                // Fling velocity is never consumed and plays no part in the choice of state.
                return Velocity.Zero
            }
        }
}
