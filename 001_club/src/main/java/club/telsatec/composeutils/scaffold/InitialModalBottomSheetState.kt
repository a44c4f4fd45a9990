package club.telsatec.composeutils.scaffold

import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

/**
 * Utility given a blob of code to simplify the initialization of a Modal Bottom Sheet state.
 * Remember to show this variable somewhere with 'FlipModalSheet(...)'
 *
 * @return The initial state of the modal sheet
 */
@Composable
fun initialModalBottomSheetState(
):SheetState {
    // The state survives recomposition, and the defaults let the sheet rest partly expanded.
    return rememberModalBottomSheetState()
}
