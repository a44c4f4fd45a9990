/*
 * Draws a banner: a drawable stretched with FillBounds behind a centred, scrollable column that
 * holds either bold black text or caller content. The column reports its measured size through
 * onSizeChanged, which writes the image size and inner padding into remembered state. That state
 * feeds back into the column's own padding and into the image modifier, so sizes settle over one
 * or two layout passes.
 */
package club.telsatec.composeutils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.unit.TextUnit

import club.telsatec.composeutils.image.GcImage

import org.jetbrains.compose.resources.DrawableResource

@Composable
fun GcBanner(
    modifier: Modifier = Modifier,
    text: String? = null,
    startTextPadding: Dp = 0.dp,
    endTextPadding: Dp = 0.dp,
    topTextPadding: Dp = 0.dp,
    bottomTextPadding: Dp = 0.dp,
    imageInnerVerticalPadding: Dp = 64.dp,
    imageInnerHorizontalPadding: Dp = 48.dp,
    fontSize: TextUnit = 12.sp,
    lineHeigth: TextUnit = 16.sp,
    imageResource: DrawableResource = Res.drawable.telsatec_parchment,
    bannerContent: @Composable BoxScope.() -> Unit = {}
) {
    // These start at zero, so the image takes no space until the column has been measured once.
    var width by remember { mutableStateOf(0.dp) }
    var height by remember { mutableStateOf(0.dp) }
    // These are remembered without a key, so only the size callback below changes them, and it
    // always uses the current parameters.
    var vpadding by remember { mutableStateOf(imageInnerVerticalPadding) }
    var hpadding by remember { mutableStateOf(imageInnerHorizontalPadding) }
    val density = LocalDensity.current
    val scrollState = rememberScrollState()

    Box(modifier = modifier.background(color = Color.Transparent)) {

        // The image is drawn first, so it sits under the column; its size comes only from the
        // state set in the column's size callback.
        GcImage(
            modifier = Modifier.width(width).height(height).align(Alignment.Center),
            contentScale = ContentScale.FillBounds,
            imageResourceRes = imageResource
        )

        Column (
            modifier = Modifier.let {
                // Sizes the background image to the content plus padding; padding doubles beyond 700dp
                it.verticalScroll(scrollState).onSizeChanged { size ->
                    hpadding = if (with(density) { size.width.toDp() } > 700.dp) imageInnerHorizontalPadding * 2 else imageInnerHorizontalPadding
                    // The measured size already includes the padding applied after onSizeChanged
                    // in the chain. Crossing 700dp raises the padding, which enlarges the next
                    // measure, so the threshold stays crossed and the values settle.
                    vpadding = if (with(density) { size.height.toDp() } > 700.dp) imageInnerVerticalPadding * 2 else imageInnerVerticalPadding
                    // For example, a 300dp wide body with no text padding measures 396dp (48 on
                    // each side), stays under 700, and gives an image 396 + 48 = 444dp wide.
                    width = with(density) { size.width.toDp() } + hpadding
                    height = with(density) { size.height.toDp() } + vpadding
                }
            }.align(Alignment.Center).padding(
                start = hpadding + startTextPadding,
                top = vpadding + topTextPadding,
                end = hpadding + endTextPadding,
                bottom = vpadding + bottomTextPadding,
            ),
            verticalArrangement = Arrangement.Top,
        ) {
            // Non-null text wins: bannerContent is drawn only when text is null, so passing both
            // drops the content.
            if (text != null) {
                Text(
                    text = text,
                    color = Color.Black,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif,
                    lineHeight = lineHeigth
                )
            } else {
                // The Box gives the content lambda the BoxScope receiver its type requires.
                Box {
                    bannerContent()
                }
            }
        }
    }
}
