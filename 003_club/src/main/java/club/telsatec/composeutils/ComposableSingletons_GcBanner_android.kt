/*
 * Holds one shared no-op BoxScope content lambda for use as empty box content.
 */
package club.telsatec.composeutils

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$GcBanner_androidKt` {
    internal val emptyContent: @Composable BoxScope.() -> Unit = {}
}
