// Stand-in for androidx.navigation3:navigation3-ui on the desktop, where the served build needs a runtime that is not
// served (Android uses the real library). Only what this library calls: NavDisplay and its transition keys.
package androidx.navigation3.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavMetadataKey
import androidx.navigation3.runtime.get
import androidx.navigation3.scene.Scene
import androidx.navigation3.scene.SceneStrategy
import androidx.navigation3.scene.SceneStrategyScope
import androidx.navigation3.scene.SinglePaneSceneStrategy
import androidx.navigationevent.NavigationEventInfo
import androidx.navigationevent.compose.NavigationBackHandler
import androidx.navigationevent.compose.rememberNavigationEventState
import java.util.WeakHashMap

object NavDisplay {
    /** The transition of an entry's scene when it is pushed. */
    object TransitionKey : NavMetadataKey<AnimatedContentTransitionScope<Scene<*>>.() -> ContentTransform>

    /** The transition of an entry's scene when it is popped back to. */
    object PopTransitionKey : NavMetadataKey<AnimatedContentTransitionScope<Scene<*>>.() -> ContentTransform>
}

/**
 * Shows the scene that the first of [sceneStrategies] to answer builds from [entries] (or the last entry alone),
 * animated with [transitionSpec] when the back stack grows and [popTransitionSpec] when it shrinks, unless the
 * scene's metadata names its own. A back event (Escape on the desktop) calls [onBack] while the scene has entries
 * below it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T : Any> NavDisplay(
    entries: List<NavEntry<T>>,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    sceneStrategies: List<SceneStrategy<T>> = listOf(SinglePaneSceneStrategy()),
    sizeTransform: SizeTransform? = null,
    transitionSpec: AnimatedContentTransitionScope<Scene<T>>.() -> ContentTransform,
    popTransitionSpec: AnimatedContentTransitionScope<Scene<T>>.() -> ContentTransform,
    predictivePopTransitionSpec: AnimatedContentTransitionScope<Scene<T>>.(Int) -> ContentTransform = { popTransitionSpec() },
    onBack: () -> Unit,
) {
    val scope = SceneStrategyScope<T>(onBack)
    val scene = sceneStrategies.firstNotNullOfOrNull { with(it) { scope.calculateScene(entries) } }
        ?: with(SinglePaneSceneStrategy<T>()) { scope.calculateScene(entries) }
    val sizes = remember { mutableMapOf<Any, Int>() }
    sizes[scene.key] = entries.size
    // A scene that shares an entry with the one shown replaces it in place, so no entry is ever drawn twice;
    // only scenes with no entry in common are animated.
    val shown = remember { arrayOfNulls<Any>(2) }
    val keys = scene.entries.map { it.contentKey }.toSet()
    val animationKey = shown[0]?.takeIf { (shown[1] as Set<*>).any(keys::contains) } ?: scene.key
    shown[0] = animationKey
    shown[1] = keys
    val animationKeys = remember { WeakHashMap<Scene<T>, Any>() }
    animationKeys[scene] = animationKey
    NavigationBackHandler(
        state = rememberNavigationEventState(NavigationEventInfo.None),
        isBackEnabled = scene.previousEntries.isNotEmpty(),
        onBackCompleted = onBack,
    )
    AnimatedContent(
        targetState = scene,
        modifier = modifier,
        contentAlignment = contentAlignment,
        contentKey = { animationKeys[it] ?: it.key },
        transitionSpec = {
            val pop = (sizes[targetState.key] ?: 0) < (sizes[initialState.key] ?: 0)
            val own = if (pop) targetState.metadata[NavDisplay.PopTransitionKey] else targetState.metadata[NavDisplay.TransitionKey]
            val transform = own?.invoke(this as AnimatedContentTransitionScope<Scene<*>>)
                ?: if (pop) popTransitionSpec() else transitionSpec()
            if (sizeTransform != null) transform using sizeTransform else transform
        },
    ) { it.content() }
}
