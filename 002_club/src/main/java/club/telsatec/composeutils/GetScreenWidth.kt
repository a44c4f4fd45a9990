package club.telsatec.composeutils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

// Usage:
// val width = getScreenWidth()
@Composable
fun getScreenWidth():Dp{
    // containerSize is in pixels. At density 2.625, a 1080 px width gives about 411 dp.
    val windowInfo = LocalWindowInfo.current
    val containerSize: IntSize = windowInfo.containerSize
    return with(LocalDensity.current) {
        containerSize.width.toDp()
    }
}

@Composable
fun getScreenHeight():Dp{
    val windowInfo = LocalWindowInfo.current
    val containerSize: IntSize = windowInfo.containerSize
    return with(LocalDensity.current) {
        containerSize.height.toDp()
    }
}

// Usage:
// compose
//      val pixelWidth = windowInfo.containerSize.width
//      val dpWidth = pixelsToDp(pixelWidth)
@Composable
fun pixelsToDp(pixels: Int): Dp {
    // Inside with, Density's own toDp is chosen over the Int.toDp below, so this does not recurse.
    return with(LocalDensity.current) {
        pixels.toDp()
    }
}

// we can do this instead
// val dpWidth = pixelWidth.toDp()
@Composable
fun Int.toDp(): Dp {
    return pixelsToDp(this)
}
