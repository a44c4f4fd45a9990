package club.telsatec.composeutils.scaffold

/**
 * The orientation in which GcAdaptiveScaffold shows a navigation bar; in the other one it shows a
 * rail.
 */
enum class GcAdaptiveLayoutType { PORTRAIT_USES_BAR, LANDSCAPE_USES_BAR }
