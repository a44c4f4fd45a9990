/*
 * Reports orientation from the Compose configuration and keeps tablet and compact flags in
 * process-wide state that callers must set themselves; both start false.
 */
package club.telsatec.composeutils

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

@Composable
fun isSystemInLandscape() = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

private var tabletMode = false

private var compactMode = false

fun isSystemAtablet() = tabletMode

fun setTabletMode(mode : Boolean = true) {
    tabletMode = mode
}

fun isSystemCompact() = compactMode

fun setCompactMode(mode : Boolean = true) {
    compactMode = mode
}

/**
 * Medium holds only when neither flag is set, so setting both makes compact and tablet true
 * together.
 */
fun isSystemMedium() : Boolean = !compactMode && !tabletMode
