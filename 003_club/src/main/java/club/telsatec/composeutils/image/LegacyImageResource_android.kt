/*
 * Android implementation of the expected LegacyImageResource composable: it loads the drawable
 * with painterResource and draws it with Image, passing modifier, description and scaling through
 * unchanged.
 */
package club.telsatec.composeutils.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
actual fun LegacyImageResource(
    resId: Int,
    modifier: Modifier,
    contentDescription: String?,
    contentScale: ContentScale
) {
    Image(
        painter = painterResource(resId),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale
    )
}
