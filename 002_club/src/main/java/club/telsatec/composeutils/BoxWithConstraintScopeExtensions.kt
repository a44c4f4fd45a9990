/*
 * Classifies the box's maximum constraints into orientation and size classes and derives a scale
 * factor from them, with the later checks built from the earlier ones.
 */
package club.telsatec.composeutils

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
Basic layout elements to get easy access to usual compose layout options
 */

val BIGGER_DEVICE_TRIGGER_HEIGHT = 750.dp

@Composable
fun BoxWithConstraintsScope.isLandscape(): Boolean
= maxWidth > 400.dp && maxWidth > maxHeight

@Composable
fun BoxWithConstraintsScope.isPortrait(): Boolean
= maxWidth < maxHeight

/**
 * Both ratios must exceed 0.95, so the sides differ by under about five percent; 400 by 410
 * counts, 400 by 430 does not.
 */
@Composable
fun BoxWithConstraintsScope.isSquare(): Boolean
= (maxWidth / maxHeight) > 0.95 && (maxHeight / maxWidth) > 0.95

@Composable
fun BoxWithConstraintsScope.isLandscapeOrSquare(): Boolean
= isLandscape() || isSquare()

@Composable
fun BoxWithConstraintsScope.isLarge() = (maxHeight > 1000.dp) || (maxWidth > 1000.dp)

/**
 * A box of 300 by 200 is neither portrait nor landscape, so it is never compact.
 */
@Composable
fun BoxWithConstraintsScope.isCompact() =
    (maxHeight < BIGGER_DEVICE_TRIGGER_HEIGHT && isPortrait()) ||
    (maxWidth < BIGGER_DEVICE_TRIGGER_HEIGHT && isLandscape())

@Composable
fun BoxWithConstraintsScope.isMedium() = !isLarge() && !isCompact()

/**
 * Never below 1; landscape 1500 by 700 against 750 gives 2.
 */
@Composable
fun BoxWithConstraintsScope.scaleRatio(baseLine : Dp = BIGGER_DEVICE_TRIGGER_HEIGHT) : Float
= if (isLandscape()) {
    if (maxWidth > baseLine) maxWidth / baseLine
    else 1f
} else {
    if (maxHeight > baseLine) maxHeight / baseLine
    else 1f
}
