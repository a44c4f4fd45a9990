/*
 * Shows exactly one navigation entry as a scene; the caller supplies its key and the entries
 * behind it.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.Scene

class SinglePaneScene<T : Any>(
    override val key: Any,
    override val previousEntries: List<NavEntry<T>>,
    val entry: NavEntry<T>
) : Scene<T> {
    override val entries: List<NavEntry<T>> = listOf(entry)

    override val content: @Composable () -> Unit = { entry.Content() }

    /**
     * Returns the Scene interface default unchanged, adding no metadata.
     */
    override val metadata: Map<String, Any>
        get() = super.metadata
}
