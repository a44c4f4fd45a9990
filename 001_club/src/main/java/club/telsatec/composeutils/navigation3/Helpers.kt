/*
 * Trims a Navigation 3 back stack of NavKey entries back to a given key, optionally pushing a new
 * key, and offers composable checks that classify the screen size. Every removal helper builds on
 * removeUpToExclusive, which pops from the end until the last entry equals the key. The inclusive,
 * "AndAdd" and pane-aware variants add one more pop, a push, or extra pops chosen from a
 * GcAdaptiveInfo. LocalVariables wraps pane settings in a GcAdaptiveInfo and provides it to its
 * content through localGcAdaptiveInfo.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.window.core.layout.WindowSizeClass

/**
 * Removes all elements in the [NavBackStack] until the last instance of [key] (exclusive) and adds the `newKey`.
 *
 * ???+ note "Note: "
 *     removeUpToExclusiveAndAdd() does not remove child elements of the backstack. You need to do so manually with [LocalGcNavDisplay]
 *
 * @throws NoSuchElementException if the [key] is never added to the backstack before it is removed.
 *
 */
public fun NavBackStack<NavKey>.removeUpToExclusiveAndAdd(key: NavKey, newKey: NavKey) {
    // Trimming must finish before the add so newKey sits directly above key; for example [A,B,C]
    // with key A and newKey D becomes [A,D].
    this.removeUpToExclusive(key)
    add(newKey)
}

/**
 * Removes all elements in the [NavBackStack] until the last instance of [key] (inclusive) and adds the `newKey`.
 *
 * ???+ note "Note: "
 *     removeUpToInclusiveAndAdd() does not remove child elements of the backstack. You need to do so manually with [LocalGcNavDisplay]
 *
 * @throws NoSuchElementException if the [key] is never added to the backstack before it is removed.
 *
 */
public fun NavBackStack<NavKey>.removeUpToInclusiveAndAdd(key: NavKey, newKey: NavKey) {
    // For example [A,B,C] with key B and newKey D becomes [A,D], because B itself is popped before
    // D is pushed.
    this.removeUpToInclusive(key)
    add(newKey)
}

/**
 * Removes all elements in the [NavBackStack] until the last instance of [key] (exclusive).
 *
 * ???+ note "Note: "
 *     removeUpToExclusive() does not remove child elements of the backstack. You need to do so manually with [LocalGcNavDisplay]
 *
 * @throws NoSuchElementException if the [key] is never added to the backstack before it is removed.
 *
 */
public fun NavBackStack<NavKey>.removeUpToExclusive(key: NavKey) { while (this.last() != key) { this.removeLastOrNull() } }

/**
 * Removes all elements in the [NavBackStack] until the last instance of [key] (inclusive).
 *
 * ???+ note "Note: "
 *     removeUpToInclusive() does not remove child elements of the backstack. You need to do so manually with [LocalGcNavDisplay]
 *
 * @throws NoSuchElementException if the [key] is never added to the backstack before it is removed.
 *
 */
public fun NavBackStack<NavKey>.removeUpToInclusive(key: NavKey) { this.removeUpToExclusive(key); this.removeLastOrNull() }

/**
 * Removes all elements in the [NavBackStack] until the last instance of [key], then removes further entries
 * depending on the pane type and pane index given by [adaptiveInfo].
 *
 * @throws NoSuchElementException if the [key] is never added to the backstack before it is removed.
 */
public fun NavBackStack<NavKey>.removeUpToInclusivePanes(key: NavKey, adaptiveInfo: GcAdaptiveInfo) {
    removeUpToExclusive(key)
    // A DETAIL pane pops the key only when it is pane 2, and on other panes keeps it; any other
    // pane type always pops the key.
    if (adaptiveInfo.type == GcPaneType.DETAIL && adaptiveInfo.pane == 2) removeLastOrNull()
    else if (adaptiveInfo.type != GcPaneType.DETAIL) removeLastOrNull()
    var numberRemovals = 0
    // An EXTRA pane 3 pops two more entries beyond the key, so [A,B,C,D] with key B ends empty;
    // removeLastOrNull returns null on an empty stack, so pops past the bottom stop quietly.
    if (adaptiveInfo.type == GcPaneType.EXTRA && adaptiveInfo.pane == 3) numberRemovals = 2
    // Post-decrement runs the body exactly numberRemovals times, and not at all when it is 0.
    while (numberRemovals-- > 0) removeLastOrNull()
}

/**
 * Provides a [GcAdaptiveInfo] built from the given values to [content].
 */
@Composable
internal fun LocalVariables(pane: Int = 1, position: GcPanePosition? = GcPanePosition.NONE, backButton: Boolean = true, type: GcPaneType? = GcPaneType.NONE, adaptiveScaffoldState: GcAdaptiveScaffoldState? = GcAdaptiveScaffoldState.NONE, stackPosition: Int = 0, content: @Composable (() -> Unit)) {
    // Arguments follow GcAdaptiveInfo's constructor order, not this function's parameter order;
    // pane and stackPosition are both Int, so swapping them would still compile.
    val gcAdaptiveInfo = GcAdaptiveInfo(position, type, backButton, pane, stackPosition, adaptiveScaffoldState)
    CompositionLocalProvider(LocalGcAdaptiveInfo provides gcAdaptiveInfo) { content() }
}

/**
 * A function to detect what app device is running on. It returns a Boolean to say if it is a large screen device (true)
 * or small screen device (false).
 */
@Composable
public fun isLargeScreenDevice(isLarge: (Boolean) -> Unit = {}): Boolean {
    // The BoxWithConstraints content runs during layout, after this function has returned, so the
    // first composition returns false and the written state then triggers recomposition; the
    // callback gets the measured value.
    var state by remember { mutableStateOf(false) }
    BoxWithConstraints {
        val width = maxWidth
        val height = maxHeight
        // Either orientation qualifies: 900x1300 dp gives true, but 900x1000 dp gives false.
        state = (width >= 800.dp && height >= 1250.dp) || (width >= 1250.dp && height >= 800.dp)
        isLarge(state)
    }
    return state
}

/**
 * A function to detect what app device is running on. It returns a Boolean to say if it is a large/medium screen device (true)
 * or small screen device (false).
 */
@Composable
public fun isNotSmallScreenDevice(isNotSmall: (Boolean) -> Unit = {}): Boolean {
    var state by remember { mutableStateOf(false) }
    BoxWithConstraints {
        // Unlike the large check, orientation is not swapped: 411x891 dp is true, while the same
        // screen in landscape, 891x411, is false.
        state = maxHeight >= 800.dp && maxWidth >= 400.dp
        isNotSmall(state)
    }
    return state
}

/**
 * Reads the whole window's size class, so it ignores the space actually given to this composable.
 */
@Composable
public fun isExpandedScreenDevice(): Boolean {
    val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass
    // Either dimension is enough, so a window that is only tall counts as expanded.
    return windowSizeClass.isWidthAtLeastBreakpoint(WindowSizeClass.WIDTH_DP_EXPANDED_LOWER_BOUND)
            || windowSizeClass.isHeightAtLeastBreakpoint(WindowSizeClass.HEIGHT_DP_EXPANDED_LOWER_BOUND)
}

@Composable
public fun isMediumScreenDevice(): Boolean {
    val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass
    // Every window that passes the expanded check also passes this one.
    return windowSizeClass.isWidthAtLeastBreakpoint(WindowSizeClass.WIDTH_DP_MEDIUM_LOWER_BOUND)
            || windowSizeClass.isHeightAtLeastBreakpoint(WindowSizeClass.HEIGHT_DP_MEDIUM_LOWER_BOUND)
}
