/*
 * Declares the shared signature of a platform-provided composable box; each target supplies the
 * body through a matching actual. The two file annotations merge this file's top-level functions
 * into a single JVM class named GcE2eBoxKt. The parameters accept light and dark images from
 * several source types, plus flags for shading, a progress state, forced dark mode and system-bar
 * padding. Content is drawn in a BoxWithConstraintsScope.
 */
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
 * The default contentScale is evaluated at each call: FillHeight in landscape and Crop otherwise.
 * Image parameters left at 0 or null mean no image is passed from that source.
 */
@Composable
expect fun GcE2eBox(
    modifier: Modifier = Modifier,
    imageResource: Int = 0,
    imageResourceRes: DrawableResource? = null,
    imageBitmap: PlatformBitmap? = null,
    imageFile: String? = null,
    darkImageResource: Int = 0,
    darkImageResourceRes: DrawableResource? = null,
    darkImageBitmap: PlatformBitmap? = null,
    darkImageFile: String? = null,
    contentScale: ContentScale = if (isSystemInLandscape()) ContentScale.FillHeight else ContentScale.Crop,
    backgroundColor: Color? = null,
    shaded: Boolean = false,
    progress: Boolean = false,
    forceDark: Boolean = false,
    defaultImages: Boolean = false,
    applyDisplayCutoutPadding: Boolean = true,
    applyStatusBarsPadding: Boolean = true,
    applySystemBarsPadding: Boolean = true,
    content: @Composable BoxWithConstraintsScope.() -> Unit = {},
)
