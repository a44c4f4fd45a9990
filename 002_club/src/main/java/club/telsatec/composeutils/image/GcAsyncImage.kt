/*
 * Shows a remote image with Coil from a URL string by building one ImageRequest that carries a
 * listener and cache policies, then handing it to AsyncImage. The listener passes Coil's error
 * result to onError and turns success into a bare onSuccess call. Start and cancel events do
 * nothing.
 */
package club.telsatec.composeutils.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

@Composable
fun GcAsyncImage(
    url: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.FillBounds,
    contentDescription: String? = null,
    errorImage: DrawableResource? = null,
    fallbackImage: DrawableResource? = null,
    placeHolderImage: DrawableResource? = null,
    cache: Boolean = true,
    onError: (ErrorResult) -> Unit = {},
    onSuccess: () -> Unit = {},
) {
    val context = LocalPlatformContext.current

    // Nothing remembers the request, so it is rebuilt on each recomposition. The single cache flag
    // drives both disk and memory caching, so cache = false turns off reads and writes for both at
    // once.
    val imageRequest = ImageRequest.Builder(context)
        .data(url)
        .listener(object : ImageRequest.Listener {
            override fun onStart(request: ImageRequest) {
            }

            override fun onCancel(request: ImageRequest) {
            }

            override fun onError(request: ImageRequest, result: ErrorResult) {
                onError.invoke(result)
            }

            // The SuccessResult is dropped, so callers learn only that the load finished.
            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                onSuccess.invoke()
            }

        })
        .diskCachePolicy(if (cache) CachePolicy.ENABLED else CachePolicy.DISABLED)
        .memoryCachePolicy(if (cache) CachePolicy.ENABLED else CachePolicy.DISABLED)
        .build()

    // The built request is the model, so its listener and cache policies apply. The placeholder
    // shows while loading, the error image on a failure and the fallback on a null model.
    AsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeHolderImage?.let { painterResource(it) },
        error = errorImage?.let { painterResource(it) },
        fallback = fallbackImage?.let { painterResource(it) },
        contentScale = contentScale
    )
}
