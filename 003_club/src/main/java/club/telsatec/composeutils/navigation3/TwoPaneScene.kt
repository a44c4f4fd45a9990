/*
 * Implements a Navigation 3 Scene that shows one required left entry and an optional right entry
 * side by side. The scene's entries list holds one or two entries to match, and its content picks
 * one of two composables by the resizeable flag. The adjustable one receives the slider limits,
 * the minimum widths and the intent processor, while the fixed one receives none of these.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.Scene

/**
 * The slider limits, minimum widths and iproc are read only in the resizeable branch, so the fixed
 * layout ignores them; the placeholder, a centered text by default, is passed to both branches.
 */
class TwoPaneScene<T: Any> (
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
    val placeholder: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize()) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = "Select one of the items to view details",
                textAlign = TextAlign.Center
            )
        }
    },
) : Scene<T> {
    // With rightEntry null the list is just [leftEntry], otherwise [leftEntry, rightEntry], so the
    // left entry always comes first.
    override val entries: List<NavEntry<T>> = rightEntry?.let { listOf(leftEntry, it) } ?: listOf(leftEntry)

    override val content: @Composable () -> Unit = {
        if (resizeable) {
            TwoPaneAdjustableScreen<T>(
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
                iproc = iproc,
                placeholder = placeholder
            )
        } else {
            // Here leftPercent is the only split value passed, with no slider bounds or minimum
            // widths.
            TwoPaneScreen<T>(
                leftEntry = leftEntry,
                rightEntry = rightEntry,
                leftPercent = leftPercent,
                applyE2ePaddings = applyE2ePaddings,
                leftBackButton = leftBackButton,
                rightBackButton = rightBackButton,
                leftType = leftType,
                rightType = rightType,
                placeholder = placeholder
            )
        }
    }
}
