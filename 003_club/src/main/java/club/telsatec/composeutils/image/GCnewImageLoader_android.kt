/*
 * Android implementation of the shared loader factory: it builds a default Coil ImageLoader from
 * the given context.
 */
package club.telsatec.composeutils.image

import android.content.Context

import coil3.ImageLoader

actual fun gCnewImageLoader(
    context: Any?,
): ImageLoader {
    val androidContext = context as? Context
    return if (androidContext != null) {
        ImageLoader.Builder(androidContext)
            .build()
    } else {
        // Any argument that is not a Context, including null, throws.
        throw IllegalArgumentException("Context must be provided on Android")
    }
}
