// Stand-in for the scene part of androidx.navigation3 on the desktop, where no build of it is served (Android uses
// the real library). Only what this library calls.
package androidx.navigation3.scene

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavEntry

/**
 * What NavDisplay shows at once: some entries, and those below them that back returns to.
 */
interface Scene<T : Any> {
    val key: Any
    val entries: List<NavEntry<T>>
    val previousEntries: List<NavEntry<T>>
    val content: @Composable () -> Unit
    val metadata: Map<String, Any>
        get() = entries.lastOrNull()?.metadata ?: emptyMap()
}

open class SceneStrategyScope<T : Any>(val onBack: () -> Unit = {})

/**
 * Builds a scene from the end of the back stack, or answers null to leave it to the next strategy.
 */
fun interface SceneStrategy<T : Any> {
    fun SceneStrategyScope<T>.calculateScene(entries: List<NavEntry<T>>): Scene<T>?
}

/**
 * Shows the last entry alone.
 */
class SinglePaneSceneStrategy<T : Any> : SceneStrategy<T> {
    override fun SceneStrategyScope<T>.calculateScene(entries: List<NavEntry<T>>): Scene<T> =
        object : Scene<T> {
            override val key: Any = entries.last().contentKey
            override val entries = listOf(entries.last())
            override val previousEntries = entries.dropLast(1)
            override val content: @Composable () -> Unit = { entries.last().Content() }
        }
}
