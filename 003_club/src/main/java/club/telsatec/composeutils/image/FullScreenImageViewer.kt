/*
 * Picks one image source and lays it full screen under a close control. A non-null vector takes
 * priority over every other source. Otherwise all the remaining sources go unchanged to
 * GcZoomableFullSizeImage, along with the error, fallback and placeholder ids and the folder. The
 * close icon is declared after the image, so it draws on top and takes taps in its corner.
 */
package club.telsatec.composeutils.image

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import club.telsatec.R
import club.telsatec.composeutils.sysBackgroundColor

/**
 * The content of TelsatecFullImageActivity: the vector, or the image or files in the zoomable
 * viewer, full screen, with a close button that calls [onClose].
 */
@Composable
internal fun FullScreenImageViewer(
    imageFile: String?,
    imageResource: Int,
    imageBitmap: Bitmap?,
    imageVector: ImageVector?,
    errorImage: Int,
    fallbackImage: Int,
    placeHolderImage: Int,
    files: Array<String>?,
    folder: String?,
    urlForImages: String?,
    onClose: () -> Unit,
) {
    Box(Modifier.fillMaxSize().background(sysBackgroundColor())) {
        if (imageVector != null) {
            // The vector is drawn without zoom and with no content description.
            Image(imageVector, contentDescription = null, modifier = Modifier.fillMaxSize())
        } else {
            GcZoomableFullSizeImage(
                Modifier.fillMaxSize(), imageFile, imageResource, imageBitmap, files,
                urlForImages, errorImage, fallbackImage, placeHolderImage, folder,
            )
        }
        // Tint Unspecified keeps the drawable's own colours. Padding comes before size, so the
        // 48dp tap target sits 16dp in from the top and end edges.
        Icon(
            painter = painterResource(R.drawable.telsatec_close_white_x),
            contentDescription = "Close",
            tint = Color.Unspecified,
            modifier = Modifier.align(Alignment.TopEnd).padding(16.dp).size(48.dp).clickable(onClick = onClose),
        )
    }
}
