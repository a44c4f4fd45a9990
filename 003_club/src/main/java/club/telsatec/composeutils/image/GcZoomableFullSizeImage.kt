package club.telsatec.composeutils.image

import android.graphics.Bitmap

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import club.telsatec.R
import club.telsatec.composeutils.sysBackgroundColor
import club.telsatec.composeutils.sysForegroundColor

import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

import coil3.compose.AsyncImage
import kotlinx.coroutines.launch
import java.io.File

/* ===== Full size interactive image viewer.  ============================== */
@Composable
fun GcZoomableFullSizeImage(
    modifier: Modifier = Modifier,

    // local image : a resource ID, a file, or a bitmap:
    imageFile: String? = null,
    imageResource: Int = 0,
    imageBitmap: Bitmap? = null,

    // list of image files.  Note: imageFile selects the initial page
    // when it is in the array, otherwise the first page is shown:
    files: Array<String>? = null,

    // external image : a URL where the image is fetched, and
    // the images to show while fetching and when we have no internet.
    urlForImages: String? = null,
    errorImage: Int = R.drawable.telsatec_icon,
    fallbackImage: Int = R.drawable.telsatec_icon,
    placeHolderImage: Int = R.drawable.telsatec_hourglass,

    // where to put the image file: folder is a subfolder of context.filesDir
    // or an absolute path (as GcImage hands on), or null == context.cacheDir
    folder: String? = null,
) {
    // A non-null files list takes precedence: the pager gets only the file names and folder, and
    // imageResource, imageBitmap, urlForImages and the placeholder images are ignored.
    if (files != null) {
        // find the initial selection
        var initialPage = 0
        // The first match wins when imageFile appears more than once. A null imageFile never
        // matches, so page 0 is used.
        for (i in files.indices) if (files[i] == imageFile) {
            initialPage = i
            break
        }

        // The initial page only applies on first composition; a later change to imageFile does not
        // move an existing pager.
        val pagerState = rememberPagerState(initialPage)
        val coroutineScope = rememberCoroutineScope()

        Surface(
            modifier = modifier,
        ) {
            Column {
                // The card is the only weighted child, so it takes all the height the chevron row
                // leaves.
                Card(
                    modifier = Modifier.weight(90f),
                    colors = CardDefaults.cardColors(containerColor = sysBackgroundColor())
                ) {
                    HorizontalPager(
                        count = files.size,
                        state = pagerState,
                    ) { page ->
                        GcZoomableSingleFullSizeImage(
                            imageFile = files[page],
                            folder = folder
                        )
                    }
                }

                // Chevrons for scroll left and right.
                Row(modifier = Modifier
                    .padding(0.dp)
                    .background(sysBackgroundColor())) {
                    if (pagerState.currentPage > 0) Icon(
                        painter = painterResource(R.drawable.telsatec_chevronbackward),
                        contentDescription = "Scroll left",
                        modifier = Modifier
                            .width(50.dp)
                            .height(50.dp)
                            .padding(4.dp)
                            .clickable { coroutineScope.launch { pagerState.scrollToPage(pagerState.currentPage - 1) } },
                        tint = sysForegroundColor()
                    )
                    // Keeps the forward chevron at the right edge even when the backward one is
                    // hidden.
                    Spacer(Modifier.weight(1f))
                    // Each chevron is hidden at its end, so scroll targets stay within
                    // 0..files.size - 1. With one file, or an empty array (size - 1 == -1),
                    // neither chevron shows.
                    if (pagerState.currentPage < files.size - 1) Icon(
                        painter = painterResource(R.drawable.telsatec_chevronforward),
                        contentDescription = "Scroll right",
                        modifier = Modifier
                            .width(50.dp)
                            .height(50.dp)
                            .padding(4.dp)
                            .clickable { coroutineScope.launch { pagerState.scrollToPage(pagerState.currentPage + 1) } },
                        tint = sysForegroundColor()
                    )
                }
            }
        }
    } else {
        GcZoomableSingleFullSizeImage(
            imageFile = imageFile,
            imageResource = imageResource,
            imageBitmap = imageBitmap,
            folder = folder,
            urlForImages = urlForImages,
            errorImage = errorImage,
            fallbackImage = fallbackImage,
            placeHolderImage = placeHolderImage
        )
    }
}

/* ===== One image, full size, with pinch-zoom and pan. ======================== */
@Composable
fun GcZoomableSingleFullSizeImage(
    modifier: Modifier = Modifier,
    imageFile: String? = null,
    imageResource: Int = 0,
    imageBitmap: Bitmap? = null,
    folder: String? = null,
    urlForImages: String? = null,
    errorImage: Int = R.drawable.telsatec_icon,
    fallbackImage: Int = R.drawable.telsatec_icon,
    placeHolderImage: Int = R.drawable.telsatec_hourglass,
) {
    val context = LocalContext.current
    // As above: folder is a subfolder of context.filesDir or an absolute path, or null == context.cacheDir.
    val directory = if (folder == null) context.cacheDir else context.filesDir.resolve(folder)
    // A file found locally is shown from disk, otherwise it is fetched from the images URL.
    val model: Any? = when {
        imageBitmap != null -> imageBitmap
        imageResource != 0 -> imageResource
        imageFile == null -> null
        File(directory, imageFile).exists() -> File(directory, imageFile)
        File(imageFile).exists() -> File(imageFile)
        else -> (urlForImages ?: gCgetImagesBaseUrl()) + imageFile
    }
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    AsyncImage(
        model = model,
        contentDescription = imageFile,
        contentScale = ContentScale.Fit,
        placeholder = painterResource(placeHolderImage),
        error = painterResource(errorImage),
        fallback = painterResource(fallbackImage),
        modifier = modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // Pinch zooms between 1x and 5x; dragging pans the zoomed image.
                detectTransformGestures { _, pan, zoom, _ ->
                    scale = (scale * zoom).coerceIn(1f, 5f)
                    offset = if (scale == 1f) Offset.Zero else offset + pan
                }
            }
            .graphicsLayer(scaleX = scale, scaleY = scale, translationX = offset.x, translationY = offset.y),
    )
}
