/*
 * Shows three navigation entries side by side in a Material 3 list-detail scaffold: the left entry
 * goes in the list pane, the center entry in the detail pane and the right entry in the extra
 * pane. The current window decides the scaffold directive, and from it whether the primary and
 * secondary panes are both expanded. That expanded flag then sets each pane's count, position and
 * back-button flag, which LocalVariables passes down. Pane widths are split from the measured box
 * width using leftPercent.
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
import club.telsatec.composeutils.isLandscape
import club.telsatec.composeutils.sysBackgroundColor

/**
 * leftPercent is the left pane's share of the box width; for example, 0.3 on an 800dp box gives
 * the left pane a preferred width of 240dp and the other panes 560dp each.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
internal fun <T : Any> ThreePaneScreen(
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
    rightType: GcPaneType
) {
    // The background is applied before the inset paddings, so it still covers the cutout and
    // system bar areas while the content is kept out of them.
    val modifier = if (applyE2ePaddings) {
        Modifier
            .fillMaxSize()
            .background(sysBackgroundColor())
            .displayCutoutPadding()
            .statusBarsPadding()
            .systemBarsPadding()
    } else {
        Modifier
            .fillMaxSize()
            .background(sysBackgroundColor())
    }

    // BoxWithConstraints supplies maxWidth, so pane widths come from the box after any inset
    // padding rather than from the full window.
    BoxWithConstraints(modifier = modifier) {
        val width = maxWidth
        val scaffoldDirective = calculatePaneScaffoldDirective(currentWindowAdaptiveInfo())
        val navigator = rememberListDetailPaneScaffoldNavigator<Any>(scaffoldDirective)
        // This is true when the primary pane is expanded beside the secondary or the tertiary
        // (extra) one; otherwise every pane reports an amount of 1 and position NONE.
        val isExpanded = navigator.scaffoldValue.primary == PaneAdaptedValue.Expanded
                && (navigator.scaffoldValue.secondary == PaneAdaptedValue.Expanded
                || navigator.scaffoldValue.tertiary == PaneAdaptedValue.Expanded)
        val adaptiveScaffoldState = if (isExpanded) {
            GcAdaptiveScaffoldState.EXPANDED
        } else {
            GcAdaptiveScaffoldState.NOT_EXPANDED
        }

        // Because the key is Unit, this runs once on first composition and navigates to the Extra
        // role, so the right entry is the pane shown when space is limited.
        LaunchedEffect(Unit) {
            navigator.navigateTo(ListDetailPaneScaffoldRole.Extra)
        }

        // Only landscape gets a 4dp bottom padding on the scaffold; portrait gets none.
        val smallVerticalPadding = if (isLandscape()) {
            4.dp
        } else {
            0.dp
        }

        ListDetailPaneScaffold(
            directive = navigator.scaffoldDirective,
            value = navigator.scaffoldValue,
            listPane = { LocalVariables(
                amount = 1,
                position = if (isExpanded) GcPanePosition.LEFT else GcPanePosition.NONE,
                isBackButtonEnbaled = leftBackButton,
                paneType = leftType,
                adaptiveScaffoldState = adaptiveScaffoldState
            ) {
                // Modifier.preferredWidth gives this pane the left share of the width; the
                // scaffold directive still decides whether the pane is shown at all.
                AnimatedPane(
                    modifier = Modifier.preferredWidth(width * leftPercent),
                ) {
                    leftEntry.Content()
                }
            }},
            detailPane = { LocalVariables(
                amount = if (isExpanded) 2 else 1,
                position = if (isExpanded) GcPanePosition.CENTER else GcPanePosition.NONE,
                isBackButtonEnbaled = centerBackButton || !isExpanded,
                paneType = centerType,
                adaptiveScaffoldState = adaptiveScaffoldState
            ) {
                // When the panes are not expanded, this pane stands alone, so its back button is
                // forced on whatever centerBackButton says.
                AnimatedPane(
                    modifier = Modifier.preferredWidth(width - width * leftPercent)
                ) {
                    centerEntry.Content()
                }
            }},
            modifier = Modifier.padding(bottom = smallVerticalPadding),
            extraPane = { LocalVariables(
                amount = if (isExpanded) 3 else 1,
                position = if (isExpanded) GcPanePosition.RIGHT else GcPanePosition.NONE,
                isBackButtonEnbaled = rightBackButton || !isExpanded,
                paneType = rightType,
                adaptiveScaffoldState = adaptiveScaffoldState
            ) {
                // This pane gets the same preferred width as the center pane, and an amount of 3
                // when expanded, marking it as the third pane.
                AnimatedPane(
                    modifier = Modifier.preferredWidth(width - width * leftPercent)
                ) {
                    rightEntry.Content()
                }
            }}
        )
    }
}
