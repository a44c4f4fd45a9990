/*
 * Gives the desktop answer to the unfolded check, which is always false.
 */
package club.telsatec.composeutils

import androidx.compose.runtime.Composable

@Composable
actual fun isDeviceUnfolded(): Boolean = false
