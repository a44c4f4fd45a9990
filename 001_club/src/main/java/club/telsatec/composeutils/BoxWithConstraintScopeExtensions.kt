/*
 * Classifies the space a BoxWithConstraints offers from maxWidth and maxHeight. The orientation
 * checks feed the size checks: isCompact depends on orientation, isMedium covers whatever is
 * neither large nor compact, and scaleRatio picks which side to scale by.
 */
package club.telsatec.composeutils

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val BIGGER_DEVICE_TRIGGER_HEIGHT = 750.dp

/**
 * A width of 400 dp or less is never landscape, so 390x300 is neither landscape nor portrait.
 */
@Composable
fun BoxWithConstraintsScope.isLandscape() =
    maxWidth > 400.dp && maxWidth > maxHeight

@Composable
fun BoxWithConstraintsScope.isPortrait() =
    maxWidth < maxHeight

// Near-square: both side ratios within 5% of each other
@Composable
fun BoxWithConstraintsScope.isSquare() =
    (maxWidth / maxHeight > 0.95) && (maxHeight / maxWidth > 0.95)

@Composable
fun BoxWithConstraintsScope.isLandscapeOrSquare() =
    isLandscape() || isSquare()

@Composable
fun BoxWithConstraintsScope.isLarge() =
    maxHeight > 1000.dp || maxWidth > 1000.dp

/**
 * An exact square is neither portrait nor landscape, so it is never compact.
 */
@Composable
fun BoxWithConstraintsScope.isCompact() =
    (maxHeight < 750.dp && isPortrait()) || (maxWidth < 750.dp && isLandscape())

@Composable
fun BoxWithConstraintsScope.isMedium() = !isLarge() && !isCompact()

// Ratio of the leading dimension to baseLine, never below 1
@Composable
fun BoxWithConstraintsScope.scaleRatio(baseLine: Dp = BIGGER_DEVICE_TRIGGER_HEIGHT): Float {
    return if (isLandscape()) {
        // For example, 1000 dp wide in landscape with the default baseline gives about 1.33.
        if (maxWidth > baseLine) maxWidth / baseLine else 1.0f
    } else {
        if (maxHeight > baseLine) maxHeight / baseLine else 1.0f
    }
}
