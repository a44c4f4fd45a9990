package club.telsatec.composeutils.image

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import club.telsatec.R
import org.jetbrains.compose.resources.DrawableResource

// Old signature kept for binary compatibility; forwards to the current overload.
@Deprecated("Binary compatibility", level = DeprecationLevel.HIDDEN)
@Composable
fun GcImage(
    modifier: Modifier = Modifier,
    size: Dp = 0.dp,
    cornerSize: Dp = 0.dp,
    paddingSize: Dp = 0.dp,
    contentScale: ContentScale = ContentScale.FillBounds,
    contentDescription: String? = null,
    imageFile: String? = null,
    imageResource: Int = 0,
    imageBitmap: Bitmap? = null,
    imageVector: ImageVector? = null,
    imageFromUrl: String? = null,
    urlForImages: String? = null,
    errorImage: Int = R.drawable.telsatec_icon,
    fallbackImage: Int = R.drawable.telsatec_icon,
    placeHolderImage: Int = R.drawable.telsatec_hourglass,
    files: Array<String>? = null,
    fullImageOnClick: Boolean = false,
    folder: String? = null,
    needsDownload: () -> Unit = {},
    onClick: () -> Unit = {},
    onUpdate: () -> Unit = {}
) {
    // Arguments are positional, so their order must track the current overload; the nulls fill
    // parameters this older signature does not have.
    GcImage(
        modifier,
        size,
        cornerSize,
        paddingSize,
        contentScale,
        contentDescription,
        imageFile,
        imageResource,
        null,
        imageBitmap,
        imageVector,
        imageFromUrl,
        urlForImages,
        null,null,null,files, fullImageOnClick, folder, needsDownload, onClick, onUpdate
    )
}


/**
 * Emits no UI of its own; it hands the image to gCfullImage with the Android context, then reports
 * dismissal.
 */
@Composable
fun GcFullImagePopup(
    imageFile: String? = null,
    imageResource: Int = 0,
    imageResourceRes: DrawableResource? = null,
    imageBitmap: Bitmap? = null,
    files: Array<String>? = null,
    folder: String? = null,
    urlForImages: String? = null,
    errorImage: DrawableResource? = null,
    fallbackImage: DrawableResource? = null,
    placeHolderImage: DrawableResource? = null,
    onDismiss: () -> Unit,
) {
    // The Context can only be read from composition, so it is captured here for gCfullImage.
    val ctx = LocalContext.current
    gCfullImage(
        ctx,
        imageFile,
        imageResource,
        imageBitmap,
        folder = folder,
        urlForImages = urlForImages,
        files = files
    )
    // Runs in the same composition right after gCfullImage returns, not on a user action.
    onDismiss()
}
