@file:JvmName("GcE2eBoxKt")
@file:JvmMultifileClass

package club.telsatec.composeutils

import android.graphics.Bitmap
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

/**
 * Former signature of GcE2eBox, kept for binary compatibility.
 *
 * Delegates to the full overload, passing null for the extra image arguments and leaving its newer flags at their defaults.
 */
@Deprecated("Binary compatibility", level = DeprecationLevel.HIDDEN)
@Composable
fun GcE2eBox(
    modifier: Modifier = Modifier,
    imageResource: Int = 0,
    imageBitmap: Bitmap? = null,
    imageFile: String? = null,
    darkImageResource: Int = 0,
    darkImageBitmap: Bitmap? = null,
    darkImageFile: String? = null,
    contentScale: ContentScale = if (isSystemInLandscape()) ContentScale.FillHeight else ContentScale.Crop, // fill height in landscape, crop otherwise
    backgroundColor: Color? = null,
    shaded: Boolean = false,
    progress: Boolean = false,
    forceDark: Boolean = false,
    defaultImages: Boolean = false,
    content: @Composable BoxScope.() -> Unit = {}
) {
    // Arguments are positional, so their order must match the full overload exactly: the two nulls
    // sit right after imageResource and darkImageResource. Passing content by name lets any
    // parameters declared before it keep their defaults.
    GcE2eBox(
        modifier,
        imageResource,
        null,
        imageBitmap,
        imageFile,
        darkImageResource,
        null,
        darkImageBitmap,
        darkImageFile,
        contentScale,
        backgroundColor,
        shaded,
        progress,
        forceDark,
        defaultImages,
        content = content
    )
}
