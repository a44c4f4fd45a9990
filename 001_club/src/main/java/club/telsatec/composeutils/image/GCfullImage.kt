/*
 * Hands every image-source argument unchanged to TelsatecFullImageActivity.start along with the
 * context; callers pass only the sources they use, and the rest keep their null or 0 defaults.
 */
package club.telsatec.composeutils.image

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.ui.graphics.vector.ImageVector

fun gCfullImage(
    ctx: Context,
    imageFile: String? = null,
    imageResource: Int = 0,
    imageBitmap: Bitmap? = null,
    imageVector: ImageVector? = null,
    folder: String? = null,
    files: Array<String>? = null
) {
    TelsatecFullImageActivity.start(ctx, imageFile, imageResource, imageBitmap, imageVector, folder, files)
}
