/*
 * Kinds of pane, where NONE is the default that GcAdaptiveInfo uses.
 */
package club.telsatec.composeutils.navigation3

enum class GcPaneType {
    LIST, DETAIL, EXTRA, PLACEHOLDER,
    STACKABLE, BOTTOMSHEET, DIALOG, FLIP, NONE
}
