/*
 * Lays out an Android drawable banner: an image stretched behind a scrollable column of text or
 * custom content. The column's onSizeChanged callback writes the width, height and padding states.
 * That change recomposes both the image size and the column's own padding. JvmName and
 * JvmMultifileClass merge these declarations into the same GcBannerKt class as the common GcBanner
 * file.
 */
@file:JvmName("GcBannerKt")
@file:JvmMultifileClass

package club.telsatec.composeutils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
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
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import club.telsatec.composeutils.image.GcImage
import kotlin.DeprecationLevel

/**
 * Hidden deprecation keeps this Int-resource overload in GcBannerKt for already compiled callers,
 * while source code can no longer see or call it and passes a DrawableResource instead. It draws
 * the banner with the Android drawable imageResource.
 */
@Composable
@Deprecated(
    message = "Binary compatibility",
    level = DeprecationLevel.HIDDEN
)
fun GcBanner(
    modifier: Modifier = Modifier,
    text: String? = null,
    startTextPadding: Dp = 0.dp,
    endTextPadding: Dp = 0.dp,
    topTextPadding: Dp = 0.dp,
    bottomTextPadding: Dp = 0.dp,
    imageInnerVerticalPadding: Dp = 0.dp,
    imageInnerHorizontalPadding: Dp = 0.dp,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeigth: TextUnit = TextUnit.Unspecified,
    imageResource: Int = 0,
    bannerContent: @Composable (BoxScope.() -> Unit)? = null
) {

  val density = LocalDensity.current
  // Both start at zero, so the image has no size until the column's first measurement arrives.
  var width by remember { mutableStateOf(0.dp) }
  var height by remember { mutableStateOf(0.dp) }
  // These are remembered once from the first parameter values, so later parameter changes reach
  // them only through the size callback.
  var vpadding by remember { mutableStateOf(imageInnerVerticalPadding) }
  var hpadding by remember { mutableStateOf(imageInnerHorizontalPadding) }
  val scrollState = rememberScrollState()

  Box(
    modifier = modifier.background(Color.Transparent)
  ) {
    // Centred like the column and stretched with FillBounds to the computed size, ignoring the
    // drawable's aspect ratio.
    GcImage(
      modifier = Modifier
        .width(width)
        .height(height)
        .align(Alignment.Center),
      contentScale = ContentScale.FillBounds,
      imageResource = imageResource
    )
    Column(
      modifier = Modifier
        .verticalScroll(scrollState)
        .onSizeChanged(remember(density, imageInnerHorizontalPadding, imageInnerVerticalPadding) {
          {
            // Sizes arrive in pixels and are converted with the current density. The lambda is
            // remembered, keyed on density and both paddings, so it is rebuilt only when those
            // change.
            with(density) {
              // Larger screens get doubled padding around the text
              if (it.width.toDp() > 700.dp) {
                // The test is strictly greater than 700dp, so at exactly 700dp a 10dp base stays
                // 10dp and only above it becomes 20dp.
                hpadding = imageInnerHorizontalPadding * 2
              } else {
                hpadding = imageInnerHorizontalPadding
              }
              // Height is checked on its own, so a tall, narrow column doubles only its vertical
              // padding.
              if (it.height.toDp() > 700.dp) {
                vpadding = imageInnerVerticalPadding * 2
              } else {
                vpadding = imageInnerVerticalPadding
              }
              // The measured size already includes the padding applied later in the chain, so the
              // image gets one more padding on top. For example, 300dp of text with 16dp
              // horizontal padding measures 332dp and gives a 348dp-wide image.
              width = it.width.toDp() + hpadding
              height = it.height.toDp() + vpadding
            }
          }
        })
        .align(Alignment.Center)
        .padding(
          start = hpadding + startTextPadding,
          top = vpadding + topTextPadding,
          end = hpadding + endTextPadding,
          bottom = vpadding + bottomTextPadding
        )
      ,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // Text takes priority: when text is given, bannerContent is never invoked. When both are
      // null, the column holds an empty Box.
      if (text != null) {
        Text(
          text = text,
          color = Color.Black,
          fontSize = fontSize,
          fontWeight = FontWeight.Bold,
          fontFamily = FontFamily.SansSerif,
          lineHeight = lineHeigth
        )
      } else Box { bannerContent?.invoke(this) }
    }
  }
}
