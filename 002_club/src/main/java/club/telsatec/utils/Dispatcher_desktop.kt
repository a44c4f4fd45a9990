/*
 * Binds the shared ioDispatcher to Dispatchers.IO on desktop, so ioCoroutine runs its blocking
 * work there.
 */
package club.telsatec.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

actual val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
