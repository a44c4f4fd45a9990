/*
 * On desktop, BackHandler ignores enabled and never calls onBack.
 */
package club.telsatec.composeutils

import androidx.compose.runtime.Composable

@Composable
actual fun BackHandler(enabled: Boolean, onBack: () -> Unit) {}
