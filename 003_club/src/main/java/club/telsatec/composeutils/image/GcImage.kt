package club.telsatec.composeutils.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import club.telsatec.composeutils.PlatformBitmap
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
 * @param imageBitmap A [PlatformBitmap] instance to be displayed.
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
    imageBitmap: PlatformBitmap? = null,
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
 * @param errorImage, fallbackImage, placeHolderImage Handed on to each page's GcImage.
 * @param onDismiss A lambda to be called when the carousel is dismissed.
 */
@Composable
expect fun GcFullImageCarousel(
    imageFile: String?,
    imageResource: Int,
    imageResourceRes: DrawableResource?,
    imageBitmap: PlatformBitmap?,
    files: Array<String>?,
    folder: String?,
    urlForImages: String?,
    errorImage: DrawableResource? = null,
    fallbackImage: DrawableResource? = null,
    placeHolderImage: DrawableResource? = null,
    onDismiss: () -> Unit
)


/**
 * Shows the given images full screen: in a popup with the carousel on the desktop, in
 * TelsatecFullImageActivity on Android.
 */
@Composable
expect fun GcFullImagePopup(
    imageFile: String? = null,
    imageResource: Int = 0,
    imageResourceRes: DrawableResource? = null,
    imageBitmap: PlatformBitmap? = null,
    files: Array<String>? = null,
    folder: String? = null,
    urlForImages: String? = null,
    errorImage: DrawableResource? = null,
    fallbackImage: DrawableResource? = null,
    placeHolderImage: DrawableResource? = null,
    onDismiss: () -> Unit,
)
