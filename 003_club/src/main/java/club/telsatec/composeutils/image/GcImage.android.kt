/*
 * Android version of the full-image popup: it reads the current context, passes the file, resource
 * ID, bitmap, file list, folder and URL to gCfullImage, then calls onDismiss.
 */
package club.telsatec.composeutils.image

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.LocalContext
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.imageResource

@Composable
actual fun GcFullImagePopup(
    imageFile: String?,
    imageResource: Int,
    imageResourceRes: DrawableResource?,
    imageBitmap: Bitmap?,
    files: Array<String>?,
    folder: String?,
    urlForImages: String?,
    errorImage: DrawableResource?,
    fallbackImage: DrawableResource?,
    placeHolderImage: DrawableResource?,
    onDismiss: () -> Unit,
) {
    // LocalContext is a composition local, so it can only be read here inside the composable body.
    val ctx = LocalContext.current
    gCfullImage(
        ctx,
        imageFile,
        imageResource,
        // A compose resource goes to the viewer as the bitmap, as GcImage shows it before a bitmap.
        imageResourceRes?.let { imageResource(it).asAndroidBitmap() } ?: imageBitmap,
        folder = folder,
        urlForImages = urlForImages,
        files = files
    )
    // onDismiss runs as soon as gCfullImage returns, during composition, not in response to a user
    // action.
    onDismiss()
}
