package club.telsatec.composeutils.scaffold

import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

/**
 * Create and remember a [SheetState] for a [ModalBottomSheet].
 */
@Composable
fun gcModalBottomSheetState(): SheetState {
    // Uses the Material 3 default sheet settings, so every caller gets the same behaviour.
    return rememberModalBottomSheetState()
}
