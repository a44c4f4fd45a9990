/*
 * Supplies the desktop image functions. The three image composables and gCgetBitmap have empty
 * bodies, so they show nothing and return at once. GcFullImagePopup is the only one that draws
 * anything: it forwards every argument to GcFullImageCarousel inside a Popup.
 */
package club.telsatec.composeutils.image

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import club.telsatec.composeutils.PlatformBitmap
import org.jetbrains.compose.resources.DrawableResource

/**
 * Desktop stubs for the platform image functions; most have no implementation.
 */


@Composable
fun gCfullImage(
    modifier: Modifier,
    url: String,
    loading: Boolean,
    errorImage: Int,
    fallbackImage: Int,
    placeHolderImage: Int,
) {

}

/**
 * The empty body emits no layout, so the modifier and every image source passed in have no effect.
 */
@Composable
fun GcZoomableFullSizeImage(
    modifier: Modifier,
    imageFile: String?,
    imageResource: Int,
    imageBitmap: Bitmap?,
    files: Array<String>?,
    urlForImages: String?,
    errorImage: Int,
    fallbackImage: Int,
    placeHolderImage: Int,
    folder: String?,
) {

}

/**
 * The parameters match GcZoomableFullSizeImage except that folder comes before urlForImages, so
 * positional calls must follow this order.
 */
@Composable
fun GcZoomableSingleFullSizeImage(
    modifier: Modifier,
    imageFile: String?,
    imageResource: Int,
    imageBitmap: Bitmap?,
    folder: String?,
    urlForImages: String?,
    errorImage: Int,
    fallbackImage: Int,
    placeHolderImage: Int,
) {

}

/**
 * onSuccess is never invoked, so a caller that waits on this callback gets no bitmap.
 */
fun gCgetBitmap(url: String, onSuccess: (Bitmap) -> Unit) {}

// Shows the full image carousel in a focusable popup
@Composable
actual fun GcFullImagePopup(
    imageFile: String?,
    imageResource: Int,
    imageResourceRes: DrawableResource?,
    imageBitmap: PlatformBitmap?,
    files: Array<String>?,
    folder: String?,
    urlForImages: String?,
    errorImage: DrawableResource?,
    fallbackImage: DrawableResource?,
    placeHolderImage: DrawableResource?,
    onDismiss: () -> Unit,
) {
    // The popup stays on screen while it is composed; dismissal requests only call onDismiss, so
    // the caller must stop composing it.
    Popup(
        onDismissRequest = onDismiss,
        properties = PopupProperties(focusable = true),
    ) {
        // Arguments are positional, so they must match the carousel's parameter order; onDismiss
        // is passed on so that closing from inside the carousel reaches the same handler.
        GcFullImageCarousel(
            imageFile,
            imageResource,
            imageResourceRes,
            imageBitmap,
            files,
            folder,
            urlForImages,
            errorImage,
            fallbackImage,
            placeHolderImage,
            onDismiss,
        )
    }
}
