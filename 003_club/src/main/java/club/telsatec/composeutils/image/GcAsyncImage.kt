/*
 * Loads an image from a URL string with Coil and draws it. It builds one ImageRequest that carries
 * the caller's cache choice and a listener, then passes it to AsyncImage. A failure forwards
 * Coil's ErrorResult to onError. A success calls onSuccess without the result, and start and
 * cancel events do nothing.
 */
package club.telsatec.composeutils.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import org.jetbrains.compose.resources.DrawableResource

@Composable
fun GcAsyncImage(
    url: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.FillBounds,
    contentDescription: String? = null,
    errorImage: DrawableResource? = null, //TODO
    fallbackImage: DrawableResource? = null, //TODO
    placeHolderImage: DrawableResource? = null, //TODO
    cache: Boolean = true,
    onError: (ErrorResult) -> Unit = {},
    onSuccess: () -> Unit = {},
) {
    val context = LocalContext.current
    // The request is not remembered, so each recomposition builds a new one. With cache=false,
    // both the disk and memory caches are disabled, so every load fetches the image again.
    val imageRequest = ImageRequest.Builder(context)
        .data(url)
        .listener(object : ImageRequest.Listener{
            override fun onStart(request: ImageRequest) {}

            override fun onCancel(request: ImageRequest) {}

            override fun onError(request: ImageRequest, result: ErrorResult) {
                onError(result)
            }

            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                onSuccess()
            }

        })
        .diskCachePolicy(if (cache) CachePolicy.ENABLED else CachePolicy.DISABLED)
        .memoryCachePolicy(if (cache) CachePolicy.ENABLED else CachePolicy.DISABLED)
        .build()
    // The default ContentScale.FillBounds stretches the image to the modifier's bounds and ignores
    // its aspect ratio.
    AsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
    )
}
