/*
 * Supplies the Android actual for the shared I/O dispatcher, using Dispatchers.IO.
 */
package club.telsatec.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

actual val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
