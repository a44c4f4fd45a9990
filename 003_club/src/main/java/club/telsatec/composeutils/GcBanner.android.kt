@file:JvmName("GcBannerKt")
@file:JvmMultifileClass

package club.telsatec.composeutils

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlin.DeprecationLevel

/**
 * Hidden deprecation keeps this Int-resource overload in GcBannerKt for already compiled callers,
 * while source code can no longer see or call it and passes a DrawableResource instead.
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

}
