/*
 * Holds exactly three entries (left, center and right) and uses the resizeable flag to pick
 * between two screen composables. The adjustable variant receives the slider bounds, all three
 * percentages and the intent processor. The fixed variant receives only leftPercent.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.Scene

class ThreePaneScene<T : Any>(
    override val key: Any,
    override val previousEntries: List<NavEntry<T>>,
    val resizeable: Boolean,
    val sliderMinPercent: Float,
    val sliderMaxPercent: Float,
    val leftEntry: NavEntry<T>,
    val centerEntry: NavEntry<T>,
    val rightEntry: NavEntry<T>,
    val leftPercent: Float,
    val centerPercent: Float,
    val rightPercent: Float,
    val applyE2ePaddings: Boolean = false,
    val leftBackButton: Boolean = true,
    val centerBackButton: Boolean = false,
    val rightBackButton: Boolean = false,
    val leftType: GcPaneType = GcPaneType.LIST,
    val centerType: GcPaneType = GcPaneType.DETAIL,
    val rightType: GcPaneType = GcPaneType.EXTRA,
    val iproc: SceneStrategyIntentProcessor
) : Scene<T> {
    /**
     * Order is left, center, right whichever screen is used.
     */
    override val entries: List<NavEntry<T>> = listOf(leftEntry, centerEntry, rightEntry)

    override val content: @Composable () -> Unit = {
        if (resizeable) {
            // Arguments are positional, so their order must match the screen's parameters.
            ThreePaneAdjustableScreen(
                sliderMinPercent, sliderMaxPercent,
                leftEntry, centerEntry, rightEntry,
                leftPercent, centerPercent, rightPercent,
                applyE2ePaddings,
                leftBackButton, centerBackButton, rightBackButton,
                leftType, centerType, rightType,
                iproc
            )
        } else {
            // centerPercent, rightPercent, the slider bounds and iproc are not passed here, so
            // they have no effect when resizeable is false.
            ThreePaneScreen(
                leftEntry, centerEntry, rightEntry,
                leftPercent, applyE2ePaddings,
                leftBackButton, centerBackButton, rightBackButton,
                leftType, centerType, rightType
            )
        }
    }
}
