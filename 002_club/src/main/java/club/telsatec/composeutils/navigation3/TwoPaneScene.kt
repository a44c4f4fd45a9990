package club.telsatec.composeutils.navigation3

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.Scene

/**
 * A [Scene] that displays up to two panes side-by-side in a two-pane layout.
 *
 * @param T the type of the navigation key
 * @property key A unique key for this scene
 * @property previousEntries The entries that precede [leftEntry] in the navigation back stack
 * @property leftEntry The first [NavEntry] to be displayed in this scene
 * @property rightEntry The second [NavEntry] to be displayed in this scene if present.
 * @property resizeable boolean if layout is resizeable
 * @property sliderMinPercent used for resizeable layout
 * @property sliderMaxPercent used for resizeable layout
 * @property leftPercent portion of layout taken by the left entry
 * @property applyE2ePaddings boolean if paddings should be applied to the section content
 * @property leftBackButton boolean if a back button should be shown in the left pane
 * @property rightBackButton boolean if a back button should be shown in the right pane
 * @property leftMinWidth minimum width for the left pane if resizeable enabled
 * @property rightMinWidth minimum width for the right pane if resizeable enabled
 * @property leftType pane type of the left pane
 * @property rightType pane type of the right pane
 * @property iproc intent processor passed to the resizeable layout
 * @property placeholder content shown in place of a missing pane
 */
internal class TwoPaneScene<T : Any>(
    override val key: Any,
    override val previousEntries: List<NavEntry<T>>,
    val leftEntry: NavEntry<T>,
    val rightEntry: NavEntry<T>? = null,
    val resizeable: Boolean = false,
    val sliderMinPercent: Float,
    val sliderMaxPercent: Float,
    val leftPercent: Float,
    val applyE2ePaddings: Boolean = false,
    val leftBackButton: Boolean = true,
    val rightBackButton: Boolean = false,
    val leftMinWidth: Dp = 0.dp,
    val rightMinWidth: Dp = 0.dp,
    val leftType: GcPaneType = GcPaneType.LIST,
    val rightType: GcPaneType = GcPaneType.DETAIL,
    val iproc: SceneStrategyIntentProcessor,
    val placeholder: @Composable () -> Unit = { }
) : Scene<T> {
    // Left always comes first; with no right entry the scene holds only the left one, so the two
    // lists differ in size and a null right pane is never listed.
    override val entries: List<NavEntry<T>> =  rightEntry?.let { listOf(leftEntry, it) } ?: listOf(leftEntry)
    // The resizeable flag picks the layout. Both layouts get the placeholder as oneScreenContent
    // and the same pane types, paddings and back-button flags.
    override val content: @Composable () -> Unit = {
        if (resizeable) {
            // Only this path uses the slider bounds, the minimum pane widths and iproc, which is
            // passed on as navigatorAdapter.
            TwoPaneAdjustableScreen(
                leftEntry = leftEntry,
                rightEntry = rightEntry,
                sliderMinPercent = sliderMinPercent,
                sliderMaxPercent = sliderMaxPercent,
                leftPercent = leftPercent,
                applyE2ePaddings = applyE2ePaddings,
                leftBackButton = leftBackButton,
                rightBackButton = rightBackButton,
                leftMinWidth = leftMinWidth,
                rightMinWidth = rightMinWidth,
                leftType = leftType,
                rightType = rightType,
                navigatorAdapter = iproc,
                oneScreenContent = placeholder
            )
        } else {
            // This is a fixed split at leftPercent. The slider bounds, minimum widths and iproc
            // are ignored here, so changing them has no effect unless resizeable is true.
            TwoPaneScreen(
                leftEntry = leftEntry,
                rightEntry = rightEntry,
                leftPercent = leftPercent,
                applyE2ePaddings = applyE2ePaddings,
                leftBackButton = leftBackButton,
                rightBackButton = rightBackButton,
                leftType = leftType,
                rightType = rightType,
                oneScreenContent = placeholder
            )
        }
    }
}
