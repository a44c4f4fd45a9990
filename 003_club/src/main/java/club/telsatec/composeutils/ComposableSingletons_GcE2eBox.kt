/*
 * Holds one shared no-op content lambda with a BoxWithConstraintsScope receiver, usable as empty
 * content.
 */
package club.telsatec.composeutils

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$GcE2eBoxKt` {
    internal val emptyContent: @Composable BoxWithConstraintsScope.() -> Unit = {}
}
