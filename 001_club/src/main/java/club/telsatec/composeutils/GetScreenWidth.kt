/*
 * Composable helpers that turn configuration sizes and raw pixel counts into Dp, all converting
 * through the current LocalDensity.
 */
package club.telsatec.composeutils

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity

@Composable
fun getScreenWidth(config: Configuration = LocalConfiguration.current) = config.smallestScreenWidthDp.toDp()

@Composable
fun getScreenHeight(config: Configuration = LocalConfiguration.current) = config.screenHeightDp.toDp()

@Composable
fun pixelsToDp(pixels: Int) = with(LocalDensity.current) { pixels.toDp() }

@Composable
fun Int.toDp() = pixelsToDp(this)
