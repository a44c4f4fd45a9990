/*
 * Declares the common GcBanner signature, which takes a DrawableResource and the same layout
 * parameters as the Android Int overload. JvmName and JvmMultifileClass join both into one
 * GcBannerKt JVM class.
 */
@file:JvmName("GcBannerKt")
@file:JvmMultifileClass

package club.telsatec.composeutils

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlin.jvm.JvmMultifileClass
import kotlin.jvm.JvmName
import org.jetbrains.compose.resources.DrawableResource

/**
 * Every parameter is optional: text and imageResource default to null, and all paddings default to
 * 0.dp.
 */
@Composable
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
    imageResource: DrawableResource? = null,
    bannerContent: @Composable (BoxScope.() -> Unit)? = null
) {

}
