@file:JvmMultifileClass
@file:JvmName("GcIconKt")

package club.telsatec.composeutils.image

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Loads an icon from: [imageFile], [imageResource], [imageBitmap], [imageVector].
 *
 * @param size to fit the image into
 * @param contentDescription the description of the icon for accessibility
 * @param onUpdate additional callback in case the icon was updated;
 *   argument - the time in milliseconds the image was updated at
 * @param onClick the click listener
 */
@Composable
@Deprecated("Binary compatibility", level = DeprecationLevel.HIDDEN)
fun GcIcon(
    modifier: Modifier = Modifier,
    imageFile: String? = null,
    imageResource: Int = 0,
    imageBitmap: Bitmap? = null,
    imageVector: ImageVector? = null,
    contentDescription: String? = null,
    size: Dp = 64.dp,
    onUpdate: (Long) -> Unit = {},
    onClick: () -> Unit = {},
) = GcIcon(
    modifier = modifier,
    imageFile = imageFile,
    imageResource = imageResource,
    imageResourceRes = null,
    imageBitmap = imageBitmap,
    imageVector = imageVector,
    contentDescription = contentDescription,
    size = size,
    onUpdate = onUpdate,
    onClick = onClick,
)
