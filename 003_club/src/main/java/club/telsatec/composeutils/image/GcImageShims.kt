package club.telsatec.composeutils.image

// Left out of the build (README): the HIDDEN binary-compatibility overloads of GcImage with the old Int error,
// fallback and placeholder images, moved here from GcImage.kt and GcImage.android.kt. Their JVM signatures
// clash with each other and with 001_club's GcImage, and nothing calls them.

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import club.telsatec.R

/**
 * Older variant taking integer drawable resources, kept so that existing binaries still link.
 */
@Deprecated("Binary compatibility", level = DeprecationLevel.HIDDEN)
@Composable
fun GcImage(
    modifier: Modifier? = null,
    size: Dp = ImageSizes.defaultSize,
    cornerSize: Dp = ImageSizes.defaultRoundCorner,
    paddingSize: Dp = ImageSizes.GcImage.defaultPaddingSize,
    contentScale: ContentScale? = null,
    contentDescription: String? = null,
    imageFile: String? = null,
    imageResource: Int = 0,
    imageBitmap: Bitmap? = null,
    imageVector: ImageVector? = null,
    imageFromUrl: String? = null,
    urlForImages: String? = null,
    errorImage: Int = 0,
    fallbackImage: Int = 0,
    placeHolderImage: Int = 0,
    files: Array<String>? = null,
    fullImageOnClick: Boolean = false,
    folder: String? = null,
    needsDownload: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    onUpdate: (() -> Unit)? = null
) {
    // HIDDEN removes this overload from source resolution, so this call binds to the expect
    // GcImage and does not recurse into itself. Without that level, the named arguments match both
    // signatures and the call would be ambiguous or loop back here. Parameters not named in the
    // call, including imageResourceRes, take the expect declaration's defaults.
    GcImage(
        modifier = modifier,
        size = size,
        cornerSize = cornerSize,
        paddingSize = paddingSize,
        contentScale = contentScale,
        contentDescription = contentDescription,
        imageFile = imageFile,
        imageResource = imageResource,
        imageBitmap = imageBitmap,
        imageFromUrl = imageFromUrl,
        imageVector = imageVector,
        urlForImages = urlForImages,
        files = files,
        fullImageOnClick = fullImageOnClick,
        folder = folder,
        needsDownload = needsDownload,
        onClick = onClick,
        onUpdate = onUpdate
    )
}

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
