/*
 * Draws a full-screen backdrop from layers painted in order: a background colour, a
 * bottom-anchored image chosen for light or dark mode, an optional gray shade, an optional centred
 * spinner, and finally the caller's content inset away from system bars and cutouts. Dark mode is
 * either the system setting or forced by the caller, and each dark image source falls back to its
 * light counterpart. Every composition also assigns tabletMode and compactMode from the current
 * size checks.
 */
package club.telsatec.composeutils

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import club.telsatec.R
import club.telsatec.composeutils.image.GcImage

@Suppress("NAME_SHADOWING")
@Composable
fun GcE2eBox(
    modifier: Modifier = Modifier,
    imageResource: Int = 0,
    imageBitmap: Bitmap? = null,
    imageFile: String? = null,
    darkImageResource: Int = 0,
    darkImageBitmap: Bitmap? = null,
    darkImageFile: String? = null,
    contentScale: ContentScale = if (isSystemInLandscape()) ContentScale.FillHeight else ContentScale.Crop,
    backgroundColor: Color? = null,
    shaded: Boolean = false,
    progress: Boolean = false,
    forceDark: Boolean = false,
    defaultImages: Boolean = false,

    content: @Composable (BoxWithConstraintsScope.() -> Unit) = {},
) {
    // An explicit backgroundColor always wins; otherwise forceDark or system dark selects the dark
    // colour.
    val bColor = backgroundColor ?: if (forceDark||isDark()) darkbackgroundColor else lightbackgroundColor

    val imageResource = if (defaultImages) R.drawable.telsatec_icon else imageResource
    // With defaultImages both resources become the icons; otherwise a dark resource of 0 reuses
    // the light one, so imageResource 5 with darkImageResource 0 yields 5 for both.
    val darkImageResource = if (defaultImages)  R.drawable.telsatec_darkicon  else if (darkImageResource==0) imageResource else darkImageResource
    BoxWithConstraints(modifier.fillMaxSize().background(bColor)) {
        // Bottom alignment with height maxHeight minus 48dp leaves a 48dp strip of background at
        // the top, e.g. 800dp of height gives a 752dp image.
        val imageModifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(this.maxHeight - 48.dp)
        tabletMode = isLarge()
        compactMode = isCompact()
        if (forceDark || isDark()) {
            // File, resource and bitmap each fall back to their light value on their own.
            GcImage(
                modifier = imageModifier,
                contentScale = contentScale,
                filePath = darkImageFile ?: imageFile,
                resource = if (darkImageResource!=0) darkImageResource else imageResource,
                bitmap = darkImageBitmap ?: imageBitmap
            )
        } else {
            GcImage(
                modifier = imageModifier,
                contentScale = contentScale,
                filePath = imageFile,
                resource = imageResource,
                bitmap = imageBitmap
            )
        }
        // Declared after the image so it covers it at 75% opacity; the spinner is drawn above this
        // shade.
        if (shaded) Box(
            Modifier.fillMaxSize().background(
                Color.Gray.copy(
                    alpha = 0.75f
                )
            )
        )
        if (progress) CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = sysTextColor())
        // The background alpha is 0, so this box is transparent and the image shows through. The
        // padding keeps content clear of cutouts and system bars, and content receives the
        // constraints of that padded area.
        BoxWithConstraints(
            Modifier.fillMaxSize()
                .background(sysBackgroundColor().copy(alpha = 0.0f))
                .displayCutoutPadding()
                .statusBarsPadding()
                .systemBarsPadding()
        ) {
            content()
        }
    }
}

@PreviewLightDark
@Composable
private fun PreviewBox() {
    // Both previews render only the theme with empty content, not this box.
    GcTheme { }
}

@Preview(widthDp = 800, heightDp = 480, showBackground = true)
@Composable
private fun PreviewLandscape() {
    GcTheme { }
}
