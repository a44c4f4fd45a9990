/*
 * Shows two navigation entries side by side or as a single pane, using the Material 3 adaptive
 * list-detail scaffold. The left entry fills the list pane. The right entry, or the placeholder
 * when it is null, fills the detail pane. The scaffold navigator reads the current window info to
 * decide whether both panes are expanded. That decision sets the index, position, back-button flag
 * and expansion state that LocalVariables hands to each pane.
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

@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun <T: Any> TwoPaneScreen(
	leftEntry: NavEntry<T>,
	rightEntry: NavEntry<T>?,
	leftPercent: Float,
	applyE2ePaddings: Boolean,
	leftBackButton: Boolean,
	rightBackButton: Boolean,
	leftType: GcPaneType,
	rightType: GcPaneType,
	placeholder: @Composable () -> Unit,
) {
	// Inset paddings apply only when applyE2ePaddings is true, while the background is set in both
	// cases.
	BoxWithConstraints(
		modifier = if (applyE2ePaddings) Modifier.fillMaxSize().background(sysBackgroundColor())
		.displayCutoutPadding().statusBarsPadding().systemBarsPadding()
		else Modifier.fillMaxSize().background(sysBackgroundColor())
	) {
		// maxWidth is measured inside the insets, so both pane widths split the padded area.
		val containerWidth = maxWidth
		val adaptiveInfo = currentWindowAdaptiveInfo()
		val directive = calculatePaneScaffoldDirective(adaptiveInfo)
		val navigator = rememberListDetailPaneScaffoldNavigator<T>(directive)
		// Multi-pane mode needs both panes Expanded, so a single expanded pane counts as
		// NOT_EXPANDED.
		val multiPaneMode = navigator.scaffoldValue.primary == PaneAdaptedValue.Expanded &&
				navigator.scaffoldValue.secondary == PaneAdaptedValue.Expanded
		val isExpanded = if (multiPaneMode) GcAdaptiveScaffoldState.EXPANDED
			else GcAdaptiveScaffoldState.NOT_EXPANDED

		// Bring the detail pane forward whenever a right entry is shown
		LaunchedEffect(rightEntry) {
			// A null right entry leaves the navigator where it is. The effect is keyed on
			// rightEntry, so it runs again only when the entry changes.
			if (rightEntry != null) {
				navigator.navigateTo(ListDetailPaneScaffoldRole.Detail)
			}
		}

		// Bottom padding is added only in landscape.
		val padding = if (isLandscape()) 4.dp else 0.dp
		ListDetailPaneScaffold(
			directive = navigator.scaffoldDirective,
			value = navigator.scaffoldValue,
			listPane = {
				LocalVariables(
					1,
					if (multiPaneMode) GcPanePosition.LEFT else GcPanePosition.NONE,
					leftBackButton,
					leftType,
					isExpanded,
				) {
					// leftPercent is a fraction of the width. For example, 800dp × 0.4 gives the
					// list pane a preferred width of 320dp.
					AnimatedPane(modifier = Modifier.preferredWidth(containerWidth * leftPercent)) {
						leftEntry.Content()
					}
				}
			},
			detailPane = {
				LocalVariables(
					if (multiPaneMode) 2 else 1,
					if (multiPaneMode) GcPanePosition.RIGHT else GcPanePosition.NONE,
					rightBackButton || !multiPaneMode,
					rightType,
					isExpanded,
				) {
					// The detail pane takes the remaining width, so 800dp − 320dp gives 480dp.
					AnimatedPane(Modifier.preferredWidth(containerWidth - (containerWidth * leftPercent))) {
						rightEntry?.let { it.Content() } ?: placeholder()
					}
				}
			},
			modifier = Modifier.padding(bottom = padding)
		)
	}
}
