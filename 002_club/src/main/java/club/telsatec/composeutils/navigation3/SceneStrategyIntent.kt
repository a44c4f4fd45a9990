/*
 * Carries requested slider positions to the processor; a 0.dp default leaves that side unchanged.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed interface SceneStrategyIntent {
    data class SaveSliders(
        val leftSliderPos: Dp = 0.dp,
        val rightSliderPos: Dp = 0.dp,
    ) : SceneStrategyIntent
}
