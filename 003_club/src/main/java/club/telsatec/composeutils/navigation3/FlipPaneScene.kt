/*
 * Splits the screen between two navigation entries. On each composition the content lambda picks a
 * side-by-side layout in landscape or a stacked one in portrait. The earlier entry always takes
 * the first slot and the flip entry the second. Each is wrapped by LocalVariables with its slot
 * number, its position, a flag that is true only for the first slot, and a pane type that is FLIP
 * only for the second. System-bar and cutout padding wrap both panes only when e2eInfos is set.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.Scene
import club.telsatec.composeutils.isLandscape
import club.telsatec.composeutils.sysBackgroundColor

/**
 * A Scene showing previousEntry with flipEntry beside it: on the right, taking
 * initialRightTopSliderPercentage of the width, in landscape; below it, taking
 * initialBottomLeftSliderPercentage of the height, in portrait.
 */
class FlipPaneScene<T : Any>(
    override val key: Any,
    override val previousEntries: List<NavEntry<T>>,
    val previousEntry: NavEntry<T>,
    val flipEntry: NavEntry<T>,
    val initialRightTopSliderPercentage: Float = 0.5f,
    val initialBottomLeftSliderPercentage: Float = 0.5f,
    val e2eInfos: Boolean = false,
) : Scene<T> {
    /**
     * The list order matches the on-screen order, with previousEntry first and flipEntry second.
     */
    override val entries: List<NavEntry<T>> = listOf(previousEntry, flipEntry)

    override val content: @Composable () -> Unit = {
        val modifier = Modifier.fillMaxSize().background(sysBackgroundColor())
        BoxWithConstraints(
            if (e2eInfos) modifier.displayCutoutPadding().statusBarsPadding().systemBarsPadding() else modifier
        ) {
            // Orientation is read inside the composable, so a rotation that recomposes the scene
            // switches between the two layouts.
            if (isLandscape()) {
                Row(Modifier.fillMaxSize()) {
                    // The weights split the width by the percentage: 0.3 gives the left pane 0.7
                    // and the right pane 0.3. A weight must be above zero, so the percentage has
                    // to stay strictly between 0 and 1.
                    Column(Modifier.weight(1f - initialRightTopSliderPercentage)) {
                        LocalVariables(1, GcPanePosition.LEFT, true, GcPaneType.NONE) { previousEntry.Content() }
                    }
                    Column(Modifier.weight(initialRightTopSliderPercentage)) {
                        LocalVariables(2, GcPanePosition.RIGHT, false, GcPaneType.FLIP) { flipEntry.Content() }
                    }
                }
            } else {
                Column(Modifier.fillMaxSize()) {
                    // This is the same split applied to the height: 0.4 gives the top pane 0.6 and
                    // the bottom pane 0.4.
                    Column(Modifier.weight(1f - initialBottomLeftSliderPercentage)) {
                        LocalVariables(1, GcPanePosition.UP, true, GcPaneType.NONE) { previousEntry.Content() }
                    }
                    Column(Modifier.weight(initialBottomLeftSliderPercentage)) {
                        LocalVariables(2, GcPanePosition.DOWN, false, GcPaneType.FLIP) { flipEntry.Content() }
                    }
                }
            }
        }
    }
}
