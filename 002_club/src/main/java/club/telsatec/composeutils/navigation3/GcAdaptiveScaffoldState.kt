/*
 * Scaffold expansion state, where NONE is the default that GcAdaptiveInfo uses.
 */
package club.telsatec.composeutils.navigation3

enum class GcAdaptiveScaffoldState {
    EXPANDED, NOT_EXPANDED, NONE
}
