/*
 * Launches a block on the I/O or main dispatcher in a fresh scope, discarding the Job, so callers
 * can neither cancel nor await it.
 */
@file:JvmName("UtilsKt")
@file:JvmMultifileClass

package club.telsatec.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

 fun ioCoroutine(function: () -> Unit) {
    CoroutineScope(ioDispatcher).launch {
        function.invoke()
    }
}

fun mainCoroutine(function: () -> Unit) {
    CoroutineScope(Dispatchers.Main).launch {
        function.invoke()
    }
}
