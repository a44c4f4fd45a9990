/*
 * Holds the saved left and right slider positions, both 0.dp until a SaveSliders intent sets them.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed interface SceneStrategyState {
    data class Saved(
        val leftSliderPos: Dp = 0.dp,
        val rightSliderPos: Dp = 0.dp,
    ) : SceneStrategyState
}
