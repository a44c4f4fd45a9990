/*
 * Declares an internal expect composable that is deprecated at HIDDEN level, so each platform must
 * still supply a matching actual. With the multifile-class annotations, its JVM members go into
 * the facade class GcE2eBoxKt, shared with other files that use that JvmName.
 */
@file:JvmMultifileClass
@file:JvmName("GcE2eBoxKt")

package club.telsatec.composeutils

import android.graphics.Bitmap

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

import kotlin.jvm.JvmMultifileClass
import kotlin.jvm.JvmName

/**
 * HIDDEN stops source code from resolving this function, but it is still compiled. The
 * suppressions silence the deprecation and naming warnings this declaration raises.
 */
@Suppress("DEPRECATION", "DeprecatedCallableAddReplaceWith", "FunctionName")
@Deprecated(
    message = "Binary compatibility",
    level = DeprecationLevel.HIDDEN
)
@Composable
internal expect fun GcE2eBox(
    modifier: Modifier,
    imageResource: Int,
    imageBitmap: Bitmap?,
    imageFile: String?,
    darkImageResource: Int,
    darkImageBitmap: Bitmap?,
    darkImageFile: String?,
    contentScale: ContentScale,
    backgroundColor: Color,
    shaded: Boolean,
    progress: Boolean,
    forceDark: Boolean,
    defaultImages: Boolean,
    content: @Composable BoxWithConstraintsScope.() -> Unit
)
