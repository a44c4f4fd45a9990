/*
 * Shows a fixed-size square icon by delegating to GcImage with preset styling: 16.dp corners,
 * 4.dp padding and FillBounds scaling. The image source and click handling pass straight through
 * to GcImage.
 */
package club.telsatec.composeutils.image

import android.graphics.Bitmap
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Icon with option
 *
 * @param modifier Modifier to be applied to the layout
 * @param imageFile path of the image file
 * @param imageResource  Resource ID of the image
 * @param imageBitmap Bitmap of the image
 * @param imageVector Vector of the image
 * @param contentDescription Text for visually impaired
 * @param size Size of the image
 * @param onUpdate called with the current timestamp on update
 * @param onClick Callback for on click image
 */
@Composable
fun GcIcon(
    modifier: Modifier = Modifier,
    imageFile: String? = null,
    imageResource: Int = 0,
    imageBitmap: Bitmap? = null,
    imageVector: ImageVector? = null,
    contentDescription: String? = null,
    size: Dp = 64.dp,
    onUpdate: (Long) -> Unit = {},
    onClick: (() -> Unit) = {}
) {
    // The square size is appended after the caller's modifier. Any size the caller already set
    // therefore constrains it first. With the default 64.dp, the icon is 64×64 dp.
    GcImage(
        modifier = modifier.size(size, size),
        cornerSize = 16.dp,
        paddingSize = 4.dp,
        contentScale = ContentScale.FillBounds,
        contentDescription = contentDescription,
        imageFile = imageFile,
        imageResource = imageResource,
        imageBitmap = imageBitmap,
        imageVector = imageVector,
        onClick = onClick,
        onUpdate = { onUpdate(System.currentTimeMillis()) }
    )
}
