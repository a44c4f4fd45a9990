/*
 * Starts TelsatecFullImageActivity from any context. It forwards whichever image source is given,
 * plus error, fallback and placeholder drawables that default to the library's own icons.
 */
package club.telsatec.composeutils.image

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.ui.graphics.vector.ImageVector

import club.telsatec.R

fun gCfullImage(
    ctx: Context,
    imageFile: String? = null,
    imageResource: Int = 0,
    imageBitmap: Bitmap? = null,
    imageVector: ImageVector? = null,
    folder: String? = null,
    urlForImages: String? = null,
    errorImage: Int = R.drawable.telsatec_icon,
    fallbackImage: Int = R.drawable.telsatec_icon,
    placeHolderImage: Int = R.drawable.telsatec_hourglass,
    files: Array<String>? = null,
) {
    // Arguments go positionally, so the three drawable ids come before folder and urlForImages
    // here, unlike this function's own parameter order.
    TelsatecFullImageActivity.start(
        ctx,
        imageFile,
        imageResource,
        imageBitmap,
        imageVector,
        errorImage,
        fallbackImage,
        placeHolderImage,
        folder,
        urlForImages,
        files,
    )
}
