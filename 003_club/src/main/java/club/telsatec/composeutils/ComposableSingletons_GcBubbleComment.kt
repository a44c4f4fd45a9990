/*
 * Holds one shared no-op composable lambda with no receiver or arguments.
 */
package club.telsatec.composeutils

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$GcBubbleCommentKt` {
    internal val emptyContent: @Composable () -> Unit = {}
}
