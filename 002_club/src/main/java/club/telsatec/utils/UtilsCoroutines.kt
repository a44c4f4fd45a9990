/*
 * Launches a block without waiting for it, either on ioDispatcher or the main dispatcher, each in
 * a new scope that nothing cancels.
 */
package club.telsatec.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun ioCoroutine(function : () -> Unit) {
    val bg = CoroutineScope(ioDispatcher)
    bg.launch {
        function()
    }
}

fun mainCoroutine(function : () -> Unit) {
    val bg = CoroutineScope(Dispatchers.Main)
    bg.launch {
        function()
    }
}
