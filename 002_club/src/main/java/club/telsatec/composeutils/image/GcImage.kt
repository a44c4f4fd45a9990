/*
 * Declares GcImage and GcFullImageCarousel as thin public entry points that pass every argument
 * unchanged, in declaration order, to the like-named functions on GcImageKt__GcImageKt. No state
 * is kept here. The only logic is in the default values: they make size and the remote-image
 * options optional, while local sources, scaling, corners, padding and callbacks must come from
 * the caller. These remote-image options are imageFromUrl, urlForImages, the error, fallback and
 * placeholder images, files, folder and needsDownload.
 */
package club.telsatec.composeutils.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import club.telsatec.composeutils.PlatformBitmap
import org.jetbrains.compose.resources.DrawableResource

/**
 * Show an image:
 * either located in the local file system, in the app resources, or from a remote server
 */
@Composable
fun GcImage(modifier: Modifier?,
            size: Dp = Dp.Unspecified,
            cornerSize: Dp,
            paddingSize: Dp,
            contentScale: ContentScale?,
            contentDescription: String?,
            imageFile: String?,
            imageResource: Int,
            imageResourceRes: DrawableResource?,
            imageBitmap: PlatformBitmap?,
            imageVector: ImageVector?,
            imageFromUrl: String? = null,
            urlForImages: String? = null,
            errorImage: DrawableResource? = null,
            fallbackImage: DrawableResource? = null,
            placeHolderImage: DrawableResource? = null,
            files: Array<String>? = null,
            fullImageOnClick: Boolean,
            folder: String? = null,
            needsDownload: (() -> Unit)? = null,
            onClick: (() -> Unit)?,
            onUpdate: (() -> Unit)?) {
    // Every parameter is passed explicitly, so the defaults declared above are what reach the
    // delegate when a caller omits them. For example, size arrives as Dp.Unspecified and
    // imageFromUrl as null. Any change to parameter order must be mirrored on both sides of this
    // call.
    GcImageKt__GcImageKt.GcImage(modifier, size, cornerSize, paddingSize, contentScale, contentDescription, imageFile, imageResource, imageResourceRes, imageBitmap, imageVector, imageFromUrl, urlForImages, errorImage, fallbackImage, placeHolderImage, files, fullImageOnClick, folder, needsDownload, onClick, onUpdate)
}


/**
 * Full screen carousel of images, closed through onDismiss
 */
@Composable
fun GcFullImageCarousel(imageFile: String?,
                        imageResource: Int,
                        imageResourceRes: DrawableResource?,
                        imageBitmap: PlatformBitmap?,
                        files: Array<String>?,
                        folder: String?,
                        urlForImages: String?,
                        onDismiss: () -> Unit) {
    // Unlike GcImage, this function has no defaults, so callers must pass files, folder and
    // urlForImages themselves, using null where none apply. onDismiss is forwarded untouched, and
    // the delegate decides when to call it.
    GcImageKt__GcImageKt.GcFullImageCarousel(imageFile, imageResource, imageResourceRes, imageBitmap, files, folder, urlForImages, onDismiss)
}
