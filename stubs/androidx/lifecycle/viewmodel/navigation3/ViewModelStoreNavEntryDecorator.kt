// Stand-in for androidx.lifecycle:lifecycle-viewmodel-navigation3 on the desktop, where the served build needs a
// navigation3 runtime that is not served (Android uses the real library).
package androidx.lifecycle.viewmodel.navigation3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation3.runtime.NavEntryDecorator

/**
 * Gives each entry its own ViewModelStore, cleared when the entry leaves the back stack.
 */
@Composable
fun <T : Any> rememberViewModelStoreNavEntryDecorator(): NavEntryDecorator<T> {
    val stores = remember { mutableMapOf<Any, ViewModelStore>() }
    return remember {
        NavEntryDecorator(onPop = { stores.remove(it)?.clear() }) { entry ->
            val owner = object : ViewModelStoreOwner {
                override val viewModelStore = stores.getOrPut(entry.contentKey) { ViewModelStore() }
            }
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { entry.Content() }
        }
    }
}
