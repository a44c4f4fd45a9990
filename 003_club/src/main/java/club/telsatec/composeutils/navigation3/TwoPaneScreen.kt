/*
 * Shows two navigation entries in an adaptive list-detail scaffold, with the left entry in the
 * list pane and the right entry, or a placeholder, in the detail pane. The scaffold navigator is
 * built from the current window's adaptive info. Whether both panes are expanded decides the
 * state, positions, indices and back buttons passed to LocalVariables around each pane. A launched
 * effect keeps the navigator in step with the right entry: it moves to the detail pane when an
 * entry appears and back when it is removed.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffold
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.layout.PaneAdaptedValue
import androidx.compose.material3.adaptive.layout.calculatePaneScaffoldDirective
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavEntry
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

import club.telsatec.composeutils.isLandscape
import club.telsatec.composeutils.sysBackgroundColor

/**
 * leftPercent is the left pane's share of the available width. applyE2ePaddings chooses whether
 * the content is inset from system bars and the display cutout.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun <T : Any> TwoPaneScreen(
    leftEntry: NavEntry<T>,
    rightEntry: NavEntry<T>?,
    leftPercent: Float,
    applyE2ePaddings: Boolean,
    leftBackButton: Boolean,
    rightBackButton: Boolean,
    leftType: GcPaneType,
    rightType: GcPaneType,
    placeholder: @Composable () -> Unit
) {

    BoxWithConstraints(
        Modifier.fillMaxSize()
            .background(sysBackgroundColor())
            .run {
                // These paddings come before the constraints are measured, so maxWidth below
                // already excludes the insets.
                if (applyE2ePaddings) {
                    displayCutoutPadding().statusBarsPadding().systemBarsPadding()
                } else this
            }
    )
    {
        val maxWidth = this.maxWidth
        // The directive from the window's adaptive info decides how many panes fit, so the same
        // screen shows one or two panes depending on window size.
        val navigator =
            rememberListDetailPaneScaffoldNavigator(calculatePaneScaffoldDirective(currentWindowAdaptiveInfo()))
        // Both panes are shown side by side only when list and detail are expanded
        val expanded =
            navigator.scaffoldValue.primary == PaneAdaptedValue.Expanded && navigator.scaffoldValue.secondary == PaneAdaptedValue.Expanded
        // Computed once here and shared by both panes, so they always report the same scaffold
        // state.
        val state = if (expanded) GcAdaptiveScaffoldState.EXPANDED else GcAdaptiveScaffoldState.NOT_EXPANDED
        // Keeps the scaffold's navigation in step with the presence of a right entry
        LaunchedEffect(rightEntry) {
            if (rightEntry != null) {
                // This case means the list is shown alone, so a new right entry would stay hidden
                // unless the navigator moves to the detail pane. In two-pane layouts this
                // condition is false and nothing happens.
                if (navigator.scaffoldValue.primary == PaneAdaptedValue.Hidden
                    && navigator.scaffoldValue.secondary == PaneAdaptedValue.Expanded
                ) {
                    navigator.navigateTo(ListDetailPaneScaffoldRole.Detail)
                }
            } else {
                // If rightEntry changes again within 100 ms, the key change cancels this effect,
                // so a quick replacement never triggers a back step. Both panes are checked again
                // after the wait: the back step is taken only while the detail is shown alone.
                delay(100.milliseconds)
                if (navigator.scaffoldValue.primary == PaneAdaptedValue.Expanded
                    && navigator.scaffoldValue.secondary == PaneAdaptedValue.Hidden
                ) {
                    // This returns the single-pane layout to the list pane after the right entry
                    // is cleared.
                    navigator.navigateBack()
                }
            }
        }
        // The list pane always gets index 1. The detail pane gets index 2 only when shown beside
        // the list. Its back button is forced on whenever it is not side by side.
        ListDetailPaneScaffold(
            directive = navigator.scaffoldDirective,
            value = navigator.scaffoldValue,
            modifier = Modifier.padding(bottom = if (isLandscape()) 4.dp else 0.dp),
            listPane = {
                LocalVariables(
                    1,
                    if (expanded) GcPanePosition.LEFT else GcPanePosition.NONE,
                    leftBackButton,
                    leftType,
                    state
                ) {
                    // With leftPercent 0.35 and maxWidth 1000.dp, this gives the list a preferred
                    // width of 350.dp, and the detail pane gets the remaining 650.dp.
                    AnimatedPane(Modifier.preferredWidth(maxWidth * leftPercent)) {
                        leftEntry.Content()
                    }
                }
            },
            detailPane = {
                LocalVariables(
                    if (expanded) 2 else 1,
                    if (expanded) GcPanePosition.RIGHT else GcPanePosition.NONE,
                    rightBackButton || !expanded,
                    rightType,
                    state
                ) {
                    AnimatedPane(Modifier.preferredWidth(maxWidth - maxWidth * leftPercent)) {
                        if (rightEntry != null) {
                            rightEntry.Content()
                        } else {
                            // The placeholder fills the detail pane while no right entry is
                            // selected. This matters mainly when both panes are visible.
                            placeholder()
                        }
                    }
                }
            }
        )
    }
}
