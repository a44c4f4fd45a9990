package club.telsatec.composeutils.navigation3

import androidx.compose.animation.core.CubicBezierEasing

/**
 * other useful easing curves
 * for Android motions
 */
internal object Easing {
    /** incoming elements */
    val Decelerate = CubicBezierEasing(0.0f, 0.70f, 0.10f, 1f)
    /** outgoing elements */
    val Accelerate = CubicBezierEasing(0.30f, 0f, 0.80f, 0.15f)
}
