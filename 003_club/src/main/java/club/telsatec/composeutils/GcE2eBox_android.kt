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
import androidx.compose.ui.unit.dp
import club.telsatec.composeutils.image.GcImage
import org.jetbrains.compose.resources.DrawableResource

/**
 * A composable that creates an edge-to-edge box with [colors][darkbackgroundColor] and optional image on a [landscape][isSystemInLandscape]-sensitive scale
 *
 * - Sets [tablet mode][setTabletMode] and [compact mode][setCompactMode] (the only
 *  place it should be called)
 * - The image is drawn with [GcImage] at the bottom of the box, full width and the box's
 *  height less 48.dp
 * - Depending on [forceDark] or [dark theme][isDark] it sets right background color and
 *  applies the dark or light image
 * - Added mechanisms for contents:
 *      - If [backgroundColor] is passed it overrides the whole theme logic
 *      - If [shaded] then there is a shade over the content making it dimmish it
 *      - If [progress] there is shown typical circular progress indicator in the center
 *      - By default there are applied displayCutout, statusBars and systemBars padding
 *        but this can be modified by specifying approprite ```apply...=``` parameters
 *      - If [defaultImages] = [true] then local Telsatec image versions are used regardless of other [imageResourceRes] parameters
 *      - If the dark image file, bitmap or [DrawableResource] is missing, the light one is used for the dark theme
 * - If [content] is supplied then it is clobbered over image (if any)
 *
 * @param modifier Used to eventually modify normal box type modifier
 * @param imageResource Android drawable resource id to use as image for the light theme
 * @param imageResourceRes Resource of type [DrawableResource] to use as image for the light theme
 * @param imageBitmap Resource of type [Bitmap] to use as image for the light theme
 * @param imageFile File name to use as image for the light theme (direct use)
 * @param darkImageResource Android drawable resource id to use as image for the dark theme
 * @param darkImageResourceRes Resource of type [DrawableResource] to use as image for the dark theme
 * @param darkImageBitmap Resource of type [Bitmap] to use as image for the dark theme
 * @param darkImageFile File name to use as image for the dark theme (direct use)
 * @param contentScale Scaling mode applied to image (Default: ContentScale.FillHeight in landscape, otherwise ContentScale.Crop)
 * @param backgroundColor Complete override of the theme's color logic by forcing the color supplied here
 * @param shaded Should show [Gray][Color.Gray] 0.75f alpha shade over the content
 * @param progress Should we show [CircularProgressIndicator] in the [sysTextColor] in the center
 * @param forceDark Force using a dark color when creating box. Default is when [isDark] returns [true]
 * @param defaultImages If set to [true] forces using the Telsatec icon drawables as light and dark images
 * @param applyDisplayCutoutPadding Apply displayCutoutPadding to content layout if set to [true] (default behaviour)
 * @param applyStatusBarsPadding Apply statusBarsPadding to content layout if set to [true] (default behaviour)
 * @param applySystemBarsPadding Apply systemBarsPadding to content layout if set to [true] (default behaviour)
 * @param content The layout of type [BoxWithConstraints] to be clobbered over the box as main/second layer content
 */
@Composable
actual fun GcE2eBox (
    modifier: Modifier,
    imageResource: Int,
    imageResourceRes: DrawableResource?,
    imageBitmap: Bitmap?,
    imageFile: String?,
    darkImageResource: Int,
    darkImageResourceRes: DrawableResource?,
    darkImageBitmap: Bitmap?,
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
    content: @Composable BoxWithConstraintsScope.() -> Unit
) {
    // An explicit backgroundColor wins; otherwise the same dark test as the image branch below is
    // used, so background and image always agree on theme.
    val bColor = backgroundColor?: if(forceDark || isDark()) darkbackgroundColor else lightbackgroundColor
    BoxWithConstraints (
        modifier = modifier.fillMaxSize()
            .background(color = bColor),
        propagateMinConstraints = false
    ) {
        // defaultImages replaces only the DrawableResource; imageResource, imageBitmap and
        // imageFile are still passed to GcImage.
        val ilr = if(defaultImages) Res.drawable.telsatec_icon else imageResourceRes
        // Without defaultImages, the dark DrawableResource falls back to the light one, so one
        // resource serves both themes.
        val dilr = if(defaultImages) Res.drawable.telsatec_darkicon else darkImageResourceRes?:imageResourceRes
        val maxModifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
        // The image fills the box height less 48.dp, anchored to the bottom; for example a 800.dp
        // maxHeight gives a 752.dp image.
        val iModifier = maxModifier.height(this@BoxWithConstraints.maxHeight-48.dp)
        // Runs on every recomposition of this box, so tablet and compact modes follow the current
        // size.
        setTabletMode(isLarge())
        setCompactMode(isCompact())
        if(forceDark || isDark()) {
            // As the other three sources, darkImageResource falls back to imageResource when it is
            // 0 (none).
            GcImage (
                modifier = iModifier,
                contentScale = contentScale,
                imageResource = if (darkImageResource != 0) darkImageResource else imageResource,
                imageResourceRes = dilr?:imageResourceRes,
                imageBitmap = darkImageBitmap?:imageBitmap,
                imageFile = darkImageFile?:imageFile
            )
        } else {
            GcImage (
                modifier = iModifier,
                contentScale = contentScale,
                imageResource = imageResource,
                imageResourceRes = ilr,
                imageBitmap = imageBitmap,
                imageFile = imageFile
            )
        }
        // Children draw in order: image, shade, progress, then content, so the shade covers the
        // image but sits under the indicator and content.
        if(shaded) {
            Box(
                modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Gray.copy(.75f))
            )
        }
        if(progress) {
            CircularProgressIndicator(
                modifier = Modifier.align(alignment = Alignment.Center),
                color = sysTextColor()
            )
        }
        // The background is fully transparent, so this layer adds no colour and only carries the
        // inset padding.
        var bg = Modifier.fillMaxSize().background(color = sysBackgroundColor().copy(alpha = 0.0f))
        // Inset padding modifiers consume the insets they apply, so chaining cutout, status bars
        // and system bars does not add the same inset twice.
        if(applyDisplayCutoutPadding)
            bg = bg.displayCutoutPadding()
        if(applyStatusBarsPadding)
            bg = bg.statusBarsPadding()
        if(applySystemBarsPadding)
            bg = bg.systemBarsPadding()
        // Content gets its own BoxWithConstraints, so its constraints are those left after the
        // inset padding, not the outer box's.
        BoxWithConstraints(modifier = bg) {
            content()
        }
    }
}
