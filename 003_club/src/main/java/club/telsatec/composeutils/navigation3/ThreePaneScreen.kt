/*
 * Shows three navigation entries in an adaptive list/detail/extra scaffold. ThreePaneScreen fills
 * a box, optionally inset for system bars, and computes a pane directive that allows three
 * side-by-side partitions. From the navigator's current value it decides whether several panes are
 * visible. It then hands each pane's number, position, back-button flag, type and expansion state
 * to LocalVariables around that pane's content. A one-time effect navigates to the extra role, and
 * pane widths are derived from the box width and leftPercent.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffold
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.layout.PaneAdaptedValue
import androidx.compose.material3.adaptive.layout.calculatePaneScaffoldDirective
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavEntry

import club.telsatec.composeutils.isLandscape
import club.telsatec.composeutils.sysBackgroundColor

/**
 * Scaffold with 3 panes (left, center and right)
 */
@Composable
fun <T : Any> ThreePaneScreen(
    leftEntry: NavEntry<T>,
    centerEntry: NavEntry<T>,
    rightEntry: NavEntry<T>,
    leftPercent: Float,
    applyE2ePaddings: Boolean,
    leftBackButton: Boolean,
    centerBackButton: Boolean,
    rightBackButton: Boolean,
    leftType: GcPaneType,
    centerType: GcPaneType,
    rightType: GcPaneType,
) {
    // With applyE2ePaddings the box is inset by the display cutout, status bars and system bars;
    // both branches fill the available size and paint sysBackgroundColor.
    val boxModifier = if (applyE2ePaddings) {
        Modifier
            .fillMaxSize()
            .background(color = sysBackgroundColor())
            .displayCutoutPadding()
            .statusBarsPadding()
            .systemBarsPadding()
    } else {
        // No inset padding is applied in this branch, so the box spans the full area it is given.
        Modifier
            .fillMaxSize()
            .background(color = sysBackgroundColor())
    }

    BoxWithConstraints(
        modifier = boxModifier
    ) {

        // maxWidth is measured after the padding modifiers, so the pane widths below are based on
        // the inset area.
        val width = maxWidth
        // The computed directive is copied with maxHorizontalPartitions set to 3, so list, detail
        // and extra can appear together when the window is wide enough.
        val scaffoldDirective = calculatePaneScaffoldDirective(currentWindowAdaptiveInfo())
            .copy(maxHorizontalPartitions = 3)
        // The navigator is created with the directive computed from the current window info, with
        // room for the three panes side by side.
        val navigator = rememberListDetailPaneScaffoldNavigator<Any>(scaffoldDirective)

        // In this scaffold, primary is the detail role and secondary is the list role; multiPane
        // is true only when both are expanded, and the extra pane's state is not checked.
        val multiPane = navigator.scaffoldValue.primary == PaneAdaptedValue.Expanded
            && navigator.scaffoldValue.secondary == PaneAdaptedValue.Expanded
        val multiPaneExpanded = if (multiPane) {
            GcAdaptiveScaffoldState.EXPANDED
        } else {
            GcAdaptiveScaffoldState.NOT_EXPANDED
        }

        // Keyed on Unit, the effect runs once when it enters composition and is not restarted by
        // later width or directive changes.
        LaunchedEffect(Unit) {
            threePaneScreenEffect(navigator)
        }

        ListDetailPaneScaffold(
            directive = navigator.scaffoldDirective,
            value = navigator.scaffoldValue,
            listPane = {
                LocalVariables(
                    pane = 1,
                    position = if (multiPane) {
                        // When only one pane is visible, each pane reports position NONE instead
                        // of a side.
                        GcPanePosition.LEFT
                    } else {
                        GcPanePosition.NONE
                    },
                    leftBackButton,
                    leftType,
                    multiPaneExpanded,
                ) {
                    // The left pane's preferred width is width * leftPercent; for example, 1000.dp
                    // with 0.3 gives 300.dp.
                    AnimatedPane(
                        modifier = Modifier
                            .preferredWidth(width * leftPercent)
                    ) {
                        leftEntry.Content()
                    }
                }
            },
            detailPane = {
                LocalVariables(
                    pane = if (multiPane) {
                        // In single-pane mode the center pane reports itself as pane 1, and its
                        // back-button flag is forced true whatever centerBackButton says.
                        2
                    } else {
                        1
                    },
                    position = if (multiPane) {
                        GcPanePosition.CENTER
                    } else {
                        GcPanePosition.NONE
                    },
                    centerBackButton || !multiPane,
                    centerType,
                    multiPaneExpanded,

                    ) {
                    // The center pane takes the remainder, width - width * leftPercent, which is
                    // 700.dp in the example above.
                    AnimatedPane(
                        modifier = Modifier
                            .preferredWidth(width - width * leftPercent)
                    ) {
                        centerEntry.Content()
                    }
                }
            },
            extraPane = {
                LocalVariables(
                    pane = if (multiPane) {
                        // The right pane follows the same rules as the center pane: number 1 and a
                        // forced back button when only one pane is visible.
                        3
                    } else {
                        1
                    },
                    position = if (multiPane) {
                        GcPanePosition.RIGHT
                    } else {
                        GcPanePosition.NONE
                    },
                    rightBackButton || !multiPane,
                    rightType,
                    multiPaneExpanded,

                    ) {
                    // The right pane requests the same remainder width as the center pane, not a
                    // separate share.
                    AnimatedPane(
                        modifier = Modifier
                            .preferredWidth(width - width * leftPercent)
                    ) {
                        rightEntry.Content()
                    }
                }
            },
            modifier = Modifier.padding(
                bottom = if (isLandscape()) {
                    // Landscape adds 4.dp of bottom padding to the scaffold; portrait adds none.
                    4.dp
                } else {
                    0.dp
                }
            ),
        )
    }
}

/**
 * Shows the extra (right) pane first, so it is the one shown when space is limited.
 */
private suspend fun threePaneScreenEffect(navigator: ThreePaneScaffoldNavigator<Any>) {
    // navigateTo is a suspending call, which is why it runs inside the LaunchedEffect rather than
    // directly during composition.
    navigator.navigateTo(ListDetailPaneScaffoldRole.Extra)
}
