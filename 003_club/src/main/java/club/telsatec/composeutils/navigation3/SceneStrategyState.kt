/*
 * Saved state holding left and right slider positions in Dp, both defaulting to zero.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed interface SceneStrategyState {
    data class Saved(
        val leftSliderPos: Dp = 0.dp,
        val rightSliderPos: Dp = 0.dp,
    ): SceneStrategyState
}
