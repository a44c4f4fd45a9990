/*
 * Watches the hosting Activity's window layout for a folding feature and exposes whether it lies
 * flat as Compose state, so callers recompose when the posture changes.
 */
package club.telsatec.composeutils

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker

/**
 * Determines if the device is currently in an unfolded state (FLAT folding state).
 * Returns true if the device is unfolded, false if folded or unable to determine.
 *
 * @return Boolean indicating whether the device is currently unfolded
 */
@Composable
actual fun isDeviceUnfolded(): Boolean {
    val context = LocalContext.current
    // Window layout info needs an Activity, so any other context returns false without collecting.
    val activity = context as? Activity ?: return false

    // Collection starts on composition, restarts if activity changes, and stops on leaving
    // composition; the value stays false until the first layout arrives.
    val deviceFoldingFeature by produceState(initialValue = false, activity) {
        WindowInfoTracker.getOrCreate(context)
            .windowLayoutInfo(activity)
            .collect { layoutInfo ->
                val foldingFeature = layoutInfo.displayFeatures
                    .filterIsInstance<FoldingFeature>()
                    .firstOrNull()

                // Only the first folding feature counts; having none or a HALF_OPENED one gives
                // false.
                value = foldingFeature?.state == FoldingFeature.State.FLAT
            }
    }

    return deviceFoldingFeature
}
