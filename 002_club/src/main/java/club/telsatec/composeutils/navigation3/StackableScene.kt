/*
 * Shows one required bottom entry and an optional top entry inside a single full-size Box. Each
 * entry renders inside LocalVariables tagged STACKABLE with a position number: bottom gets 1 and
 * top gets 0.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.Scene

class StackableScene<T : Any>(
    override val key: Any,
    override val previousEntries: List<NavEntry<T>>,
    val stackableEntryTop: NavEntry<T>? = null,
    val stackableEntryBottom: NavEntry<T>
) : Scene<T> {
    /**
     * Top comes first when present, so this holds one or two entries and the bottom entry is
     * always last.
     */
    override val entries: List<NavEntry<T>> =
        if (stackableEntryTop == null) listOf(stackableEntryBottom) else listOf(
            stackableEntryTop,
            stackableEntryBottom
        )
    // The bottom entry is always drawn; the top entry, if present, is layered over it.
    override val content: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize()) {
            LocalVariables(type = GcPaneType.STACKABLE, stackPosition = 1) {
                stackableEntryBottom.Content()
            }
            if (stackableEntryTop != null) {
                LocalVariables(type = GcPaneType.STACKABLE, stackPosition = 0) {
                    stackableEntryTop.Content()
                }
            }
        }
    }
}
