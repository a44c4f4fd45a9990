/*
 * Moves the shared sheet state from HIDDEN to PARTIAL when invoked and leaves every other state
 * untouched, so repeated calls change nothing.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ExpandHiddenSheetEffect(
    private val internalSheetState: MutableState<SheetState>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A hidden sheet opens at the partial height.
        if (internalSheetState.value == SheetState.HIDDEN) {
            internalSheetState.value = SheetState.PARTIAL
        }
    }
}
