/*
 * Shows a remote image with Coil's AsyncImage, built from an ImageRequest for the given URL, and
 * passes load results to optional callbacks. The URL is the request data and also both the memory
 * and disk cache key, so equal URLs share cache entries. Loading runs on the IO dispatcher. When
 * cache is false, both caches are disabled. Otherwise each policy is looked up by name from
 * gCimageDiskCacheEnabled and gCimageRamCacheEnabled.
 */
package club.telsatec.composeutils

import androidx.annotation.MainThread
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import club.telsatec.composeutils.image.gCimageDiskCacheEnabled
import club.telsatec.composeutils.image.gCimageRamCacheEnabled

import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import kotlinx.coroutines.Dispatchers

@Composable
actual fun GcCoil2Image(
        url: String,
        modifier: Modifier,
        contentScale: ContentScale,
        contentDescription: String?,
        errorImage: Int,
        fallbackImage: Int,
        placeHolderImage: Int,
        cache: Boolean,
        onError: ((Any) -> Unit)?,
        onSuccess: (() -> Unit)?
) {

    // Errors reach onError with the ErrorResult, and successes reach onSuccess without the result.
    // Start and cancel only run the default behaviour.
    val listener = object : ImageRequest.Listener {
        override fun onError(request: ImageRequest, result: ErrorResult) {
            super.onError(request, result)
            onError?.invoke(result)
        }

        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            super.onSuccess(request, result)
            onSuccess?.invoke()
        }

        @MainThread
        override fun onStart(request: ImageRequest) {
            super.onStart(request)
        }

        @MainThread
        override fun onCancel(request: ImageRequest) {
            super.onCancel(request)
        }
    }

    val context = LocalContext.current
    // CachePolicy.valueOf matches the setting's name exactly and throws IllegalArgumentException
    // if no CachePolicy constant has that name.
    val imageRequest = ImageRequest.Builder(context)
            .data(url)
            .listener(listener)
            .memoryCacheKey(url)
            .diskCacheKey(url)
            .dispatcher(Dispatchers.IO)
            .placeholder(placeHolderImage)
            .error(errorImage)
            .fallback(fallbackImage)
            .diskCachePolicy(
                    if (!cache) CachePolicy.DISABLED else CachePolicy.valueOf(
                            gCimageDiskCacheEnabled.name
                    )
            )
            .memoryCachePolicy(
                    if (!cache)
                        CachePolicy.DISABLED else CachePolicy.valueOf(gCimageRamCacheEnabled.name)
            ).build()

    AsyncImage(imageRequest, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
}
