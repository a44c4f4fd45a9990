package club.telsatec.composeutils.scaffold

import androidx.compose.material3.SheetState
import timber.log.Timber

/**
 * Toggles the visibility of the given [modalBottomSheetState]
 *  -  If the given sheet is currently visible, it gets hidden
 *  -  If the given sheet is currently hidden, it gets shown
 *
 *  @param modalBottomSheetState The state object that allows for programmatically
 *  interacting with the modal bottom sheet.
 */
suspend fun FlipModalSheet(
    modalBottomSheetState: SheetState,
) {
    // A partly expanded sheet still counts as visible, so it gets hidden.
    if (modalBottomSheetState.isVisible) {
        Timber.d("modal bottom sheet is visible")
        // hide() and show() suspend while the sheet animates.
        modalBottomSheetState.hide()
    } else {
        Timber.d("modal bottom sheet is not visible")
        modalBottomSheetState.show()
    }
}
