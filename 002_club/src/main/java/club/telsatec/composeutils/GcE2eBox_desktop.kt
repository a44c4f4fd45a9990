/*
 * Desktop implementation of an expected composable that fills the available space with a theme or
 * custom background color. It then stacks layers in call order: an optional background image
 * anchored at the bottom, an optional gray shade, an optional centered spinner, and finally the
 * caller's content. The dark variant is chosen when forceDark is set or isDark() reports dark
 * mode. Each dark image source falls back to its light counterpart on its own. The content gets
 * its own inner box, padded only by the inset options that are switched on.
 */
package club.telsatec.composeutils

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

/*
A box filling the max size, and adapted to the system bars and cutout
And a background color
And an optional background image
 */
@Composable
actual fun GcE2eBox(
    modifier: Modifier, imageResource:Int, imageResourceRes: DrawableResource?, imageBitmap: PlatformBitmap?, imageFile:String?,
    darkImageResource:Int, darkImageResourceRes: DrawableResource?, darkImageBitmap: PlatformBitmap?, darkImageFile:String?,
    contentScale: ContentScale,
    backgroundColor: Color?, shaded: Boolean, progress:Boolean,
    forceDark:Boolean, defaultImages:Boolean,
    applyDisplayCutoutPadding: Boolean,
    applyStatusBarsPadding: Boolean,
    applySystemBarsPadding: Boolean,
    content: @Composable BoxWithConstraintsScope.() -> Unit,
) {
    // An explicit backgroundColor always wins; otherwise the same dark test used for the image
    // picks between the dark and light default colors.
    val bColor = backgroundColor ?: if (forceDark||isDark()) darkbackgroundColor else lightbackgroundColor
    BoxWithConstraints(
        modifier = modifier.fillMaxSize().background(bColor)
    ) {
        // When defaultImages is true, the caller's resource images are replaced by the bundled
        // icons, but the Int, bitmap and file sources are still passed through.
        val imageResourceResUsed = if (defaultImages) Res.drawable.telsatec_icon else imageResourceRes
        val darkImageResourceResUsed = if (defaultImages) Res.drawable.telsatec_darkicon else darkImageResourceRes ?: imageResourceRes

        val modifierEnd =
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
        // The image is bottom-aligned and is 48 dp shorter than the box, so a 48 dp strip at the
        // top stays free of image; with an 800 dp max height the image gets 752 dp.
        val imageModifier = modifierEnd
            .height(maxHeight - 48.dp)
        // These mode setters run on every recomposition of this box, before any image is drawn.
        setTabletMode(isLarge())
        setCompactMode(isCompact())
        if (forceDark||isDark()){
            // Because each source falls back separately, a dark bitmap can be shown alongside a
            // light file or a light resource.
            val file = darkImageFile ?: imageFile
            val bitmap = darkImageBitmap ?: imageBitmap
            val imageRes = darkImageResourceResUsed ?: imageResourceRes
            // An Int resource of 0 is none, so the light one is used.
            val resource = if (darkImageResource != 0) darkImageResource else imageResource

            GcImage(
                modifier = imageModifier,
                contentScale = contentScale,
                imageFile = file,
                imageResource = resource,
                imageBitmap = bitmap,
                imageResourceRes = imageRes,
            )
        } else {
            GcImage(
                modifier = imageModifier,
                contentScale = contentScale,
                imageFile = imageFile,
                imageResource = imageResource,
                imageBitmap = imageBitmap,
                imageResourceRes = imageResourceResUsed,
            )
        }
        // The shade is drawn after the image, so it dims the image and the background but not the
        // spinner or the content composed later.
        if (shaded) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.Gray.copy(alpha = 0.75f))
            )
        }
        // The spinner sits above the shade and below the content, using the system text color.
        if (progress) CircularProgressIndicator(Modifier.align(Alignment.Center), color = sysTextColor())

        // Base modifier - fill max size with transparent background
        val baseModifier = Modifier.fillMaxSize().background(sysBackgroundColor().copy(alpha = 0.0f))

        // Layer system insets - each can be enabled/disabled independently
        val modifierWithInsets = baseModifier
            .let { mod ->
                if (applyDisplayCutoutPadding) mod.displayCutoutPadding() else mod
            }
            .let { mod ->
                if (applyStatusBarsPadding) mod.statusBarsPadding() else mod
            }
            .let { mod ->
                if (applySystemBarsPadding) mod.systemBarsPadding() else mod
            }
        // Content box with configured insets
        BoxWithConstraints(
            modifier = modifierWithInsets
        ) {
            // The content runs in its own BoxWithConstraints, so its maxWidth and maxHeight
            // measure the space left after the chosen inset paddings.
            content()
        }
    }
}
