package club.telsatec.composeutils.navigation3

/**
 * The states of BottomSheetPaneScene's sheet, shared with its drag handlers.
 */
internal enum class SheetState {
    HIDDEN,
    PEEK,
    PARTIAL,
    FULL,
}
