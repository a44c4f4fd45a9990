// Stand-in for androidx.navigation3:navigation3-runtime on the desktop, where no build of it is served (Android uses
// the real library). Only what this library calls: entries, their decorators, and typed metadata.
package androidx.navigation3.runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder

/**
 * A key a back stack may hold.
 */
interface NavKey

/**
 * One destination: its key, the key its state is kept under, the metadata that scene strategies and
 * NavDisplay read, and its content.
 */
class NavEntry<T : Any>(
    private val key: T,
    val contentKey: Any = key.toString(),
    val metadata: Map<String, Any> = emptyMap(),
    private val content: @Composable (T) -> Unit,
) {
    @Composable
    fun Content() = content(key)
}

/**
 * Wraps the content of each entry; [onPop] gets the contentKey of an entry that left the back stack.
 */
class NavEntryDecorator<T : Any>(
    val onPop: (contentKey: Any) -> Unit = {},
    val decorate: @Composable (entry: NavEntry<T>) -> Unit,
)

/**
 * The entries of [backStack], each decorated by [entryDecorators], the first outermost. An entry that leaves the
 * back stack is handed to every decorator's onPop.
 */
@Composable
fun <T : Any> rememberDecoratedNavEntries(
    backStack: List<T>,
    entryDecorators: List<NavEntryDecorator<T>> = emptyList(),
    entryProvider: (key: T) -> NavEntry<T>,
): List<NavEntry<T>> {
    val entries = backStack.map { key ->
        val entry = entryProvider(key)
        NavEntry(key, entry.contentKey, entry.metadata) {
            entryDecorators.foldRight({ entry.Content() }) { decorator, inner: @Composable () -> Unit ->
                { decorator.decorate(NavEntry(key, entry.contentKey, entry.metadata) { inner() }) }
            }()
        }
    }
    val shown = remember { mutableSetOf<Any>() }
    val current = entries.map { it.contentKey }.toSet()
    DisposableEffect(current) {
        (shown - current).forEach { key -> entryDecorators.forEach { it.onPop(key) } }
        shown.clear()
        shown.addAll(current)
        onDispose { }
    }
    return entries
}

/**
 * Keeps each entry's saveable state while it is on the back stack, and drops it when the entry is popped.
 */
@Composable
fun <T : Any> rememberSaveableStateHolderNavEntryDecorator(): NavEntryDecorator<T> {
    val holder = rememberSaveableStateHolder()
    return remember(holder) {
        NavEntryDecorator(onPop = { holder.removeState(it) }) { entry ->
            holder.SaveableStateProvider(entry.contentKey) { entry.Content() }
        }
    }
}

/**
 * The key of a typed metadata value.
 */
interface NavMetadataKey<T>

class MetadataScope {
    private val values = mutableMapOf<String, Any>()

    fun <K : NavMetadataKey<T>, T : Any> put(key: K, value: T) {
        values[key.toString()] = value
    }

    internal fun build(): Map<String, Any> = values.toMap()
}

/**
 * Entry metadata built from typed keys.
 */
fun metadata(builder: MetadataScope.() -> Unit): Map<String, Any> = MetadataScope().apply(builder).build()

@Suppress("UNCHECKED_CAST")
operator fun <T> Map<String, Any>.get(key: NavMetadataKey<T>): T? = this[key.toString()] as T?
