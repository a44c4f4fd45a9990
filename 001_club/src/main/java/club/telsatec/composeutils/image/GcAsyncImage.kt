/*
 * Displays a remote image in Compose. When coil2IsUsed is set, the whole job is handed to
 * GcCoil2Image. Otherwise the code builds its own Coil ImageRequest and passes it to AsyncImage. A
 * listener object forwards Coil's error and success events to the caller's lambdas. The request
 * takes its drawables and cache settings from the parameters.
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

/*****************************************************************************************
 * GcAsyncImage()
 *
 * Loads an image from an HTTP url asynchronously and displays it on the Compose screen.
 * For convenience the GcAsyncImage() method calls automatically GcCoil2Image() if coil 2
 * library is used.
 *
 * url :                URL of the image to be loaded.
 * modifier :           Applied to the AsyncImage composable to be displayed.
 * contentScale :       Content scale applied to the image. The default is FillBounds
 * contentDescription : Accessibility description of the image.
 * placeHolderImage :   Placeholder to be used when image is loading.
 * errorImage :         Error image to be used if an Http or system error happens.
 * fallbackImage :      Fallback image to be used if image URL is null.
 * onError :            Method called to return when an error is returned by the HTTP access.
 * onSuccess :          Method called when an image is successfully returned from the URL request.
 * cache :              If false cache is disabled completely (RAM + disk). If true cache used is the one
 *                      specified in the ImageLoader object.
 *
 */
@Composable
fun GcAsyncImage(
    url: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.FillBounds,
    contentDescription : String? = null,
    errorImage: Int = R.drawable.telsatec_icon,
    fallbackImage: Int = R.drawable.telsatec_icon,
    placeHolderImage: Int = R.drawable.telsatec_hourglass,
    cache: Boolean = true,
    onError: (ErrorResult) -> Unit = {},
    onSuccess: () -> Unit = {},
) {
    // Case of coil 2
    if(coil2IsUsed) {
        // All arguments are passed by position, so their order must match GcCoil2Image's parameter
        // list exactly.
        GcCoil2Image(
            url,
            modifier,
            contentScale,
            contentDescription,
            errorImage,
            fallbackImage,
            placeHolderImage,
            cache,
            onError,
            onSuccess,
        )
        // Returning here stops a second request from being built and a second image from being
        // composed.
        return
    }

    // A new listener is created on every recomposition to turn Coil callbacks into the caller's
    // lambdas. onStart and onCancel only call super, so they add no behavior.
    val listener = object : ImageRequest.Listener {
        // The ErrorResult is passed on unchanged, and Coil still shows errorImage on its own.
        override fun onError(request: ImageRequest, result: ErrorResult) {
            super.onError(request, result)
            onError.invoke(result)

        }

        // The SuccessResult is dropped, so the caller only learns that loading finished.
        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            super.onSuccess(request, result)
            onSuccess.invoke()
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

    // The context is read during composition because ImageRequest.Builder needs it.
    val context = LocalContext.current
    // Both caches are keyed on the url string, so calls with the same url share one entry. With
    // cache = false, both policies become CachePolicy.DISABLED, and the image is fetched again on
    // every load.
    val imageRequest = ImageRequest.Builder(context)
        .data(url)
        .listener(listener)
        .memoryCacheKey(url)
        .diskCacheKey(url)
        .dispatcher(Dispatchers.IO)
        .placeholder(placeHolderImage)
        .error(errorImage)
        .fallback(fallbackImage)
        .diskCachePolicy(if (!cache) CachePolicy.DISABLED else gCimageDiskCacheEnabled)
        .memoryCachePolicy(if (!cache) CachePolicy.DISABLED else gCimageRamCacheEnabled)
        .build()

    // The full request is the model, so the builder's settings, not AsyncImage defaults, decide
    // the placeholder, error image and caching.
    AsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale
    )
}
