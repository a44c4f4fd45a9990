/*
 * Turns a SaveSliders intent into a new Saved state through setState, deciding each slider
 * position independently of the other.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.ui.unit.dp

import club.telsatec.circum.CircumEffect
import club.telsatec.circum.CircumIntentProcessor

class SceneStrategyIntentProcessor :
    CircumIntentProcessor<SceneStrategyState, SceneStrategyIntent, CircumEffect>() {
    override fun onIntentCommand(intent: SceneStrategyIntent, state: SceneStrategyState?) {
        when (intent) {
            is SceneStrategyIntent.SaveSliders -> {
                // A non-positive position keeps the previously saved one.
                setState {
                    // Each side is chosen on its own: an intent of 120.dp left and 0.dp right over
                    // a prior Saved(80.dp, 200.dp) yields Saved(120.dp, 200.dp).
                    SceneStrategyState.Saved(
                        leftSliderPos = if (intent.leftSliderPos > 0.dp) intent.leftSliderPos else (state as SceneStrategyState.Saved).leftSliderPos,
                        rightSliderPos = if (intent.rightSliderPos > 0.dp) intent.rightSliderPos else (state as SceneStrategyState.Saved).rightSliderPos
                    )
                }
            }
        }
    }
}
