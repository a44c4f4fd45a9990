/*
 * Implements the expected BackHandler on Android by passing both arguments to AndroidX's
 * BackHandler.
 */
package club.telsatec.composeutils

import androidx.compose.runtime.Composable

@Composable
actual fun BackHandler(enabled: Boolean, onBack: () -> Unit) {
    androidx.activity.compose.BackHandler(
        enabled = enabled,
        onBack = onBack
    )
}
