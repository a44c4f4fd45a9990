/*
 * Holds one shared no-op BoxWithConstraintsScope content lambda, reusable wherever empty
 * constrained-box content is needed.
 */
package club.telsatec.composeutils

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$GcE2eBox_androidKt` {
    internal val emptyContent: @Composable BoxWithConstraintsScope.() -> Unit = {}
}
