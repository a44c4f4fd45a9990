package club.telsatec.utils

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher for blocking work, which ioCoroutine runs on.
 */
expect val ioDispatcher: CoroutineDispatcher
