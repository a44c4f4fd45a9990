@file:kotlin.jvm.JvmName("GcE2eBoxKt")
@file:kotlin.jvm.JvmMultifileClass

package club.telsatec.composeutils

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import org.jetbrains.compose.resources.DrawableResource

/**
 * Each platform supplies the actual implementation. The light and dark images can each come from
 * an Int resource, a DrawableResource, a bitmap or a file path.
 */
@Composable
expect fun GcE2eBox(
    modifier: Modifier,
    imageResource: Int,
    imageResourceRes: DrawableResource?,
    imageBitmap: PlatformBitmap?,
    imageFile: String?,
    darkImageResource: Int,
    darkImageResourceRes: DrawableResource?,
    darkImageBitmap: PlatformBitmap?,
    darkImageFile: String?,
    contentScale: ContentScale,
    backgroundColor: Color?,
    shaded: Boolean,
    progress: Boolean,
    forceDark: Boolean,
    defaultImages: Boolean,
    applyDisplayCutoutPadding: Boolean,
    applyStatusBarsPadding: Boolean,
    applySystemBarsPadding: Boolean,
    content: @Composable BoxWithConstraintsScope.() -> Unit,
)
