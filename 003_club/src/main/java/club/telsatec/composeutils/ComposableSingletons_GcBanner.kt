/*
 * Holds one shared no-op composable content lambda with a BoxScope receiver.
 */
package club.telsatec.composeutils

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$GcBannerKt` {
    internal val emptyContent: @Composable BoxScope.() -> Unit = {}
}
