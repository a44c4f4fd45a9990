/*
 * Composable helpers that turn configuration sizes, already in dp, and raw pixel counts into Dp;
 * pixel counts convert through the current LocalDensity.
 */
package club.telsatec.composeutils

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun getScreenWidth(config: Configuration = LocalConfiguration.current) = config.screenWidthDp.dp

@Composable
fun getScreenHeight(config: Configuration = LocalConfiguration.current) = config.screenHeightDp.dp

@Composable
fun pixelsToDp(pixels: Int) = with(LocalDensity.current) { pixels.toDp() }

@Composable
fun Int.toDp() = pixelsToDp(this)
