@file:JvmMultifileClass
@file:JvmName("GcIconKt")

package club.telsatec.composeutils.image

import android.graphics.Bitmap
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import club.telsatec.composeutils.gcCurrentTimeMillis
import org.jetbrains.compose.resources.DrawableResource

/**
 * Loads an icon from: [imageFile], [imageResource], [imageResourceRes], [imageBitmap], [imageVector].
 *
 * @param size to fit the image into
 * @param contentDescription the description of the icon for accessibility
 * @param onUpdate additional callback in case the icon was updated;
 *   argument - the time in milliseconds the image was updated at
 * @param onClick the click listener
 */
@Composable
fun GcIcon(
    modifier: Modifier = Modifier,
    imageFile: String? = null,
    imageResource: Int = 0,
    imageResourceRes: DrawableResource? = null,
    imageBitmap: Bitmap? = null,
    imageVector: ImageVector? = null,
    contentDescription: String? = null,
    size: Dp = 64.dp,
    onUpdate: (Long) -> Unit = {},
    onClick: () -> Unit = {},
) = GcImage(
    modifier = modifier
        .size(size),
    cornerRadius = 16.dp,
    padding = 4.dp,
    contentScale = ContentScale.FillBounds,
    contentDescription = contentDescription,
    imageFile = imageFile,
    imageResource = imageResource,
    imageResourceRes = imageResourceRes,
    imageBitmap = imageBitmap,
    imageVector = imageVector,
    crossfade = false,
    onUpdate = remember(onUpdate) {
        { onUpdate(gcCurrentTimeMillis()) }
    },
    onClick = onClick,
)
