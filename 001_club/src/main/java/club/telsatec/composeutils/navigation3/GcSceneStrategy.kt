/*
 * Supplies a scene strategy to composition by pairing the current window size class with an
 * activity-scoped intent processor, rebuilding it whenever the size class changes. Back-button
 * visibility is read from a composition local.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import club.telsatec.circum.extractComponentAcivityFromContext

/**
 * Composables outside any provider get a default-constructed GcAdaptiveInfo.
 */
val LocalGcAdaptiveInfo = compositionLocalOf { GcAdaptiveInfo() }

/**
 * The three column defaults add up to 1.0 (0.3 + 0.35 + 0.35).
 */
private const val DEFAULT_LEFT_PERCENT = 0.3f
private const val DEFAULT_CENTER_PERCENT = 0.35f
private const val DEFAULT_RIGHT_PERCENT = 0.35f
private const val DEFAULT_FLIP_RIGHT_PERCENT = 0.5f
private const val DEFAULT_FLIP_BOTTOM_PERCENT = 0.5f
private const val DEFAULT_DETAIL_PERCENT = 0.7f
private const val DEFAULT_SLIDER_MIN_PERCENT = 0.2f
private const val DEFAULT_SLIDER_MAX_PERCENT = 0.8f

@Composable
fun backButtonVisibility(): Boolean {
    return LocalGcAdaptiveInfo.current.backButtonVisibility
}

// Builds a strategy for the current window size class, backed by the activity-scoped intent processor.
@Composable
fun <T : Any> rememberGcSceneStrategy(): GcSceneStrategy<T> {
    val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass
    val context = LocalContext.current
    // Throws when the context chain holds no ComponentActivity.
    val activity = context.extractComponentAcivityFromContext() ?: throw IllegalArgumentException("Context must be derived from ComponentActivity")
    val iproc = ViewModelProvider(activity)[SceneStrategyIntentProcessor::class]
    // Keyed only on size class, so rebuilds reuse the same activity-scoped processor.
    return remember(windowSizeClass) { GcSceneStrategy(windowSizeClass, iproc) }

}
