package club.telsatec.composeutils.navigation3

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavKey
import androidx.window.core.layout.WindowHeightSizeClass
import androidx.window.core.layout.WindowWidthSizeClass

/**
 * Allows to remove all elements in the list, up to the object sent as parameter (exclusive)
 * then add the second object sent
 *
 * It basically removes everything up to, but not including, this key, then adds [newKey]
 */
fun <T : NavKey> MutableList<T>.removeUpToExclusiveAndAdd(key: T, newKey: T) {
    removeUpToExclusive(key)
    this.add(newKey)
}

/**
 * Allows to remove all elements in the list, including the last occurrence of the key sent as parameter
 * then add the second object sent
 *
 * It basically removes this key including everything up to the key, then adds [newKey]
 */
fun <T : NavKey> MutableList<T>.removeUpToInclusiveAndAdd(key: T, newKey: T) {
    removeUpToInclusive(key)
    this.add(newKey)
}

/**
 * Allows to remove all elements in the list, up to the object sent as parameter (exclusive)
 *
 * It basically removes everything up to, but not including, this key
 */
fun <T : NavKey> MutableList<T>.removeUpToExclusive(key: T) {
    // The key must be in the list. Comparison uses equals, so trimming stops at its last
    // occurrence. If no element matches, the list empties and last() throws
    // NoSuchElementException.
    while (this.last() != key) {
        this.removeLastOrNull()
    }
}

/**
 * Allows to remove all elements in the list, including the last occurrence of the key sent as parameter
 *
 * It basically removes the key including everything up to the key
 */
fun <T : NavKey> MutableList<T>.removeUpToInclusive(key: T) {
    this.removeUpToExclusive(key)
    // After the exclusive trim the key is the last element, so this removes exactly the key.
    this.removeLastOrNull()
}

/**
 * Allows to remove all elements in the list, including the last occurrence of the key sent as parameter
 *
 * It basically removes the key including everything up to the key, according to the [adaptiveInfo] object sent
 */
fun <T : NavKey> MutableList<T>.removeUpToInclusivePanes(key: T, adaptiveInfo: GcAdaptiveInfo) {
    // The key is kept only for a DETAIL pane other than 2. Every other case removes it.
    this.removeUpToExclusive(key)

    if (adaptiveInfo.type == GcPaneType.DETAIL && adaptiveInfo.pane == 2) {
        this.removeLastOrNull()
    } else if (adaptiveInfo.type != GcPaneType.DETAIL) {
        this.removeLastOrNull()
    }

    var numberRemovals = 0
    // An EXTRA pane 3 also drops the two entries below the key. For example, [A, B, C, D] with key
    // D leaves [A].
    if (adaptiveInfo.type == GcPaneType.EXTRA && adaptiveInfo.pane == 3) {
        numberRemovals = 2
    }

    // The post-decrement runs the body exactly numberRemovals times. removeLastOrNull returns null
    // instead of throwing when the list runs short.
    while (numberRemovals-- > 0) {
        this.removeLastOrNull()
    }
}

/**
 * Provides [LocalGcAdaptiveInfo] to [content] with a [GcAdaptiveInfo] built from the given pane values
 */
@Composable
fun LocalVariables(
    pane: Int = 1,
    position: GcPanePosition? = GcPanePosition.NONE,
    backButton: Boolean = true,
    type: GcPaneType? = GcPaneType.NONE,
    adaptiveScaffoldState: GcAdaptiveScaffoldState? = GcAdaptiveScaffoldState.NONE,
    stackPosition: Int = 0,
    content: @Composable () -> Unit
) {
    val gcAdaptiveInfo = GcAdaptiveInfo(
        panePosition = position ?: GcPanePosition.NONE,
        type = type ?: GcPaneType.NONE,
        backButtonVisibility = backButton,
        pane = pane,
        stackPosition = stackPosition,
        adaptiveScaffoldState = adaptiveScaffoldState ?: GcAdaptiveScaffoldState.NONE
    )
    // Content reads these values through LocalGcAdaptiveInfo, and a nested call overrides them for
    // its own subtree.
    CompositionLocalProvider(LocalGcAdaptiveInfo provides gcAdaptiveInfo) {
        content()
    }
}

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
// Useful device screen size checks
/**
 * Checks if the device screen size is at least 800x1250 in portrait / landscape
 */
@Composable
fun isLargeScreenDevice(
    isLarge: (Boolean) -> Unit = {}
) : Boolean {
    val result = remember { mutableStateOf(false) }

    BoxWithConstraints {
            // && binds tighter than ||, so either orientation qualifies. For example, 1280x800
            // matches through the second clause.
            result.value = maxWidth >= 800.dp && maxHeight >= 1250.dp || maxWidth >= 1250.dp && maxHeight >= 800.dp

            isLarge(result.value)
        }

    return result.value

}

/**
 * Checks if the device is larger than a small screen
 */
@Composable
fun isNotSmallScreenDevice(
    isNotSmall: (Boolean) -> Unit = {}
) : Boolean {
    val result = remember { mutableStateOf(false) }

    BoxWithConstraints {
            result.value = maxHeight >= 800.dp && maxWidth >= 400.dp

            isNotSmall(result.value)
        }

    return result.value
}

/**
 * Returns whether the device is within the EXPANDED category
 */
@Composable
fun isExpandedScreenDevice() : Boolean {
    val sizeClass = currentWindowAdaptiveInfo().windowSizeClass
    // Either dimension being EXPANDED is enough, so a wide but short window counts.
    return sizeClass.windowWidthSizeClass == WindowWidthSizeClass.EXPANDED || sizeClass.windowHeightSizeClass == WindowHeightSizeClass.EXPANDED
}

/**
 * Returns whether the device is within the MEDIUM category
 */
@Composable
fun isMediumScreenDevice() : Boolean {
    val sizeClass = currentWindowAdaptiveInfo().windowSizeClass
    return sizeClass.windowWidthSizeClass == WindowWidthSizeClass.MEDIUM || sizeClass.windowHeightSizeClass == WindowHeightSizeClass.MEDIUM
}
