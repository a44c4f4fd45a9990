/*
 * Where a pane sits, where NONE is the default that GcAdaptiveInfo uses.
 */
package club.telsatec.composeutils.navigation3

enum class GcPanePosition {
    LEFT, RIGHT, CENTER, UP, DOWN, NONE
}
