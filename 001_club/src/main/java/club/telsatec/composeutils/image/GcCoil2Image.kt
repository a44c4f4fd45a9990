/*
 * Loads a remote image through Coil into Compose, using the url as both memory and disk cache key
 * and forwarding the request's error and success outcomes to the caller. One ImageRequest is
 * assembled with a listener, placeholder, error and fallback drawables, an IO dispatcher and cache
 * policies chosen by the cache flag. AsyncImage then renders that request.
 */
package club.telsatec.composeutils.image

import androidx.annotation.MainThread
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import club.telsatec.R
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.Dispatchers

/**
 * Coil2 Async Image with Cache
 *
 * @param url image url, also used as memory and disk cache key
 * @param contentScale Scale type by default [ContentScale.FillBounds]
 * @param contentDescription by default is set to null
 * @param errorImage Error image to be displayed on loading error
 * @param fallbackImage Image to be displayed on null url
 * @param placeHolderImage Image to be displayed on loading
 * @param cache when false, disk and memory caches are disabled for this request
 * @param onError called when the request fails
 * @param onSuccess called when the request succeeds
 */
@Composable
fun GcCoil2Image(
    url: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.FillBounds,
    contentDescription: String? = null,
    errorImage: Int = R.drawable.telsatec_icon,
    fallbackImage: Int = R.drawable.telsatec_icon,
    placeHolderImage: Int = R.drawable.telsatec_icon,
    cache: Boolean = true,
    onError:  (ErrorResult) -> Unit = {},
    onSuccess: ()-> Unit = {}
) {
    // The request is built from the current Compose context on each composition. Two calls with
    // the same url share cached entries because both cache keys are the url itself.
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(url)
        .listener(object : ImageRequest.Listener {
            // onStart and onCancel only defer to the default listener behaviour, so the caller is
            // never notified of them.
            @MainThread
            override fun onStart(request: ImageRequest) {
                super.onStart(request)
            }

            @MainThread
            override fun onCancel(request: ImageRequest) {
                super.onCancel(request)
            }

            // Hands the ErrorResult to the caller's onError, so the caller can inspect the failure
            // while Coil shows errorImage.
            override fun onError(request: ImageRequest, result: ErrorResult) {
                super.onError(request, result)
                onError(result)
            }

            // The SuccessResult is not passed on, so onSuccess tells the caller only that loading
            // finished.
            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                super.onSuccess(request, result)
                onSuccess()
            }
        })
        .memoryCacheKey(url)
        .diskCacheKey(url)
        .dispatcher(Dispatchers.IO)
        .placeholder(placeHolderImage)
        .error(errorImage)
        .fallback(fallbackImage)
        .diskCachePolicy(if (cache) gCimageDiskCacheEnabled else CachePolicy.DISABLED)
        .memoryCachePolicy(if (cache) gCimageRamCacheEnabled else CachePolicy.DISABLED)
        .build()
    // Passing the built ImageRequest as the model makes AsyncImage use its listener, keys and
    // policies. With cache false, both policies are CachePolicy.DISABLED, so the result is neither
    // read from nor written to either cache.
    AsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale
    )
}
