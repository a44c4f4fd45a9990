/*
 * Immutable value grouping a pane's position, type, back-button visibility, pane and stack numbers
 * and scaffold state, all defaulted.
 */
package club.telsatec.composeutils.navigation3

data class GcAdaptiveInfo(
    val panePosition: GcPanePosition = GcPanePosition.NONE,
    val type: GcPaneType = GcPaneType.NONE,
    val backButtonVisibility: Boolean = true,
    val pane: Int = 1,
    val stackPosition: Int = 0,
    val adaptiveScaffoldState: GcAdaptiveScaffoldState = GcAdaptiveScaffoldState.NONE,
)
