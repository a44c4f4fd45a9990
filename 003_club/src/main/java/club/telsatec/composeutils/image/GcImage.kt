package club.telsatec.composeutils.image

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import org.jetbrains.compose.resources.DrawableResource

/**
 * Displays a composable image that can load from various sources.
 *
 * @param modifier The modifier to be applied to the image.
 * @param size The size (width and height) of the image, defaulting to `[ImageSizes.defaultSize]`.
 * @param cornerSize The radius of the rounded corners for the image. Defaults to `[ImageSizes.defaultRoundCorner]`.
 * @param paddingSize The padding to apply around the composable itself. Defaults to `[ImageSizes.GcImage.defaultPaddingSize]`.
 * @param contentScale The scaling strategy for the image.
 * @param contentDescription A text description for accessibility.
 * @param imageFile The name of a local image file in the app's storage.
 * @param imageResource The drawable resource ID of an image bundled with the app.
 * @param imageResourceRes The typed [DrawableResource] of an image bundled with the app.
 * @param imageBitmap A [Bitmap] instance to be displayed.
 * @param imageVector A Compose [ImageVector] to be displayed.
 * @param imageFromUrl A URL string pointing to a remote image.
 * @param urlForImages A base URL to prepend to `imageFile` or `folder`.
 * @param errorImage The drawable resource to show if the image fails to load from `imageFromUrl`.
 * @param fallbackImage The drawable resource to show if a local or bundled image is not found.
 * @param placeHolderImage The drawable resource to show while an image is loading.
 * @param files A list of file names to be displayed.
 * @param fullImageOnClick If `true`, enables a full-screen image viewer on click.
 * @param folder A path to a folder relative to `urlForImages` to be downloaded.
 * @param needsDownload A callback to be executed when the image needs to be loaded.
 * @param onClick A callback to be executed when the image is clicked.
 * @param onUpdate A callback to be executed after the image has been downloaded.
 */
@Composable
expect fun GcImage(
    modifier: Modifier? = null,
    size: Dp = ImageSizes.defaultSize,
    cornerSize: Dp = ImageSizes.defaultRoundCorner,
    paddingSize: Dp = ImageSizes.GcImage.defaultPaddingSize,
    contentScale: ContentScale? = null,
    contentDescription: String? = null,
    imageFile: String? = null,
    imageResource: Int = 0,
    imageResourceRes: DrawableResource? = null,
    imageBitmap: Bitmap? = null,
    imageVector: ImageVector? = null,
    imageFromUrl: String? = null,
    urlForImages: String? = null,
    errorImage: DrawableResource? = null,
    fallbackImage: DrawableResource? = null,
    placeHolderImage: DrawableResource? = null,
    files: Array<String>? = null,
    fullImageOnClick: Boolean = false,
    folder: String? = null,
    needsDownload: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    onUpdate: (() -> Unit)? = null
)

/**
 * Displays a carousel of images.
 *
 * @param imageFile A single image file name to center on the pager.
 * @param imageResource A single image drawable res to center on the pager.
 * @param imageResourceRes A single image drawable res to center on the pager (new typed ).
 * @param imageBitmap A single image bitmap to center on the pager.
 * @param files A list of image file names for the carousel.
 * @param folder A base folder for the image files.
 * @param urlForImages A URL to locate the images.
 * @param onDismiss A lambda to be called when the carousel is dismissed.
 */
@Composable
expect fun GcFullImageCarousel(
    imageFile: String?,
    imageResource: Int,
    imageResourceRes: DrawableResource?,
    imageBitmap: Bitmap?,
    files: Array<String>?,
    folder: String?,
    urlForImages: String?,
    onDismiss: () -> Unit
)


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

/**
 * Shows the given images in the full-screen carousel.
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
    // Forwards the image sources, folder and base URL unchanged to the platform carousel.
    // onDismiss has no default, so every caller must supply the close action that the carousel
    // invokes when it is dismissed.
    GcFullImageCarousel(
        imageFile = imageFile,
        imageResource = imageResource,
        imageResourceRes = imageResourceRes,
        imageBitmap = imageBitmap,
        files = files,
        folder = folder,
        urlForImages = urlForImages,
        onDismiss = onDismiss
    )
}
