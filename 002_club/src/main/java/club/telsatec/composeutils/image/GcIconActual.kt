/*
 * Renders a square icon by handing its image sources to GcImage with fixed 16 dp corners, 4 dp
 * padding and FillBounds scaling, after sizing the modifier to the same size on both axes. The
 * caller's onUpdate takes a timestamp, so it is adapted into the no-argument update callback
 * GcImage expects, stamping each update with gcCurrentTimeMillis. The file annotations place this
 * actual function in a multifile class named GcIconKt.
 */
@file:kotlin.jvm.JvmMultifileClass
@file:kotlin.jvm.JvmName("GcIconKt")

package club.telsatec.composeutils.image

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import club.telsatec.composeutils.PlatformBitmap
import club.telsatec.composeutils.gcCurrentTimeMillis
import org.jetbrains.compose.resources.DrawableResource

/**
 * Simple composable to render a square icon from a file, a resource, a bitmap or a vector.
 */
@Composable
actual fun GcIcon(modifier: Modifier,
           imageFile : String?,
           imageResource: Int,
           imageResourceRes: DrawableResource?,
           imageBitmap : PlatformBitmap?,
           imageVector: ImageVector?,
           contentDescription: String?,
           size: Dp,
           onUpdate : ((Long) -> Unit)?,
           onClick : (() -> Unit)?) {
    // Passes the current time to onUpdate each time the image reports an update
    val updateWrapper: () -> Unit = remember(onUpdate) { {
        // When onUpdate is null the wrapper still exists but does nothing. Keying remember on
        // onUpdate rebuilds it only when a different callback arrives, so GcImage receives a
        // stable lambda across recompositions.
        onUpdate?.invoke(gcCurrentTimeMillis())
    }}
    // Width and height both get the same size, and ContentScale.FillBounds ignores aspect ratio. A
    // non-square source, such as 200x100, is therefore stretched to fill the square rather than
    // letterboxed.
    GcImage(modifier = modifier.size(size, size),
        cornerSize = 16.dp,
        paddingSize = 4.dp,
        contentScale = ContentScale.FillBounds,
        contentDescription = contentDescription,
        imageFile = imageFile,
        imageResourceRes = imageResourceRes,
        imageResource = imageResource,
        imageBitmap = imageBitmap,
        imageVector = imageVector,
        fullImageOnClick = false,
        onClick = onClick,
        onUpdate = updateWrapper)
}
