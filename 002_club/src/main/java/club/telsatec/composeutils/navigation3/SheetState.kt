package club.telsatec.composeutils.navigation3

/**
 * File-private, so it is visible only within this file.
 */
private enum class SheetState {
    HIDDEN,
    PEEK,
    PARTIAL,
    FULL,
}
