package club.telsatec.composeutils.navigation3

import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.window.core.layout.WindowSizeClass
import androidx.window.core.layout.WindowWidthSizeClass

/**
 * Read through the composition local; without a provider, a default GcAdaptiveInfo() is returned.
 */
val LocalGcAdaptiveInfo = compositionLocalOf { GcAdaptiveInfo() }
/**
 * Left, center and right add up to one: 0.3 + 0.35 + 0.35 = 1.0.
 */
private const val DEFAULT_LEFT_PERCENT = 0.3f
private const val DEFAULT_CENTER_PERCENT = 0.35f
private const val DEFAULT_RIGHT_PERCENT = 0.35f
private const val DEFAULT_FLIP_RIGHT_PERCENT = 0.5f
private const val DEFAULT_FLIP_BOTTOM_PERCENT = 0.5f
private const val DEFAULT_DETAIL_PERCENT = 0.7f
/**
 * Slider positions are kept between 20% and 80% of the width.
 */
private const val DEFAULT_SLIDER_MIN_PERCENT = 0.2f
private const val DEFAULT_SLIDER_MAX_PERCENT = 0.8f

@Composable
fun backButtonVisibility(): Boolean {
    return LocalGcAdaptiveInfo.current.backButtonVisibility
}

@Composable
fun <T : Any> rememberGcSceneStrategy(): GcSceneStrategy<T> {
    val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass
    // Remembered without keys, so saved slider positions outlive size-class changes.
    val iproc = remember { SceneStrategyIntentProcessor() }
    // Rebuilt whenever the window size class changes; the processor is kept across rebuilds.
    val strategy = remember(windowSizeClass) { GcSceneStrategy<T>(windowSizeClass, iproc) }
    return strategy
}

/**
 * True for MEDIUM and EXPANDED widths, false for COMPACT.
 */
private fun WindowSizeClass.isWidthAtLeastMedium(): Boolean =
    windowWidthSizeClass == WindowWidthSizeClass.MEDIUM ||
            windowWidthSizeClass == WindowWidthSizeClass.EXPANDED

private fun WindowSizeClass.isWidthAtLeastExpanded(): Boolean =
    windowWidthSizeClass == WindowWidthSizeClass.EXPANDED
