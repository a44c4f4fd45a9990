/*
 * Reports landscape when the window is wider than it is tall, and keeps tablet and compact flags
 * that callers set; medium means neither flag is set.
 */
package club.telsatec.composeutils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalWindowInfo

private var tabletMode = false
private var compactMode = false

@Composable
fun isSystemInLandscape(): Boolean {
    val  size = LocalWindowInfo.current.containerSize
    // A square window counts as portrait.
    return size.width > size.height
}

fun isSystemAtablet() = tabletMode
fun setTabletMode(mode: Boolean = true) {
    tabletMode = mode
}
fun isSystemCompact() = compactMode
fun setCompactMode(mode: Boolean = true) {
    compactMode = mode
}

fun isSystemMedium() = !compactMode && !tabletMode
