/*
 * Renders one navigation drawer entry as a full-width card holding a row with an icon on the left
 * and a text label on the right. The icon comes from several optional sources checked in a fixed
 * order of precedence, so a caller normally sets one source and leaves the rest at their defaults.
 * Every icon branch uses the same square size and vertical centering. The label shares the width
 * left over after the icon with a spacer, and clicks reach onClick through the row.
 */
package club.telsatec.composeutils.scaffold

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import club.telsatec.composeutils.PlatformBitmap
import club.telsatec.composeutils.Res
import club.telsatec.composeutils.telsatec_icon
import club.telsatec.composeutils.telsatec_menu
import club.telsatec.composeutils.image.LegacyImageResource
import club.telsatec.composeutils.image.gCgetImagesBaseUrl
import club.telsatec.composeutils.sysBackgroundColor
import club.telsatec.composeutils.toImageBitmap
import coil3.compose.rememberAsyncImagePainter
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

// The first icon source that is set is shown; without any, the menu icon is used.
@Composable
fun GcDrawerItem(
    text: String,
    modifier: Modifier = Modifier,
    iconVector: ImageVector? = null,
    iconFile: String? = null,
    iconResource: Int = 0,
    iconResourceRes: DrawableResource? = null,
    iconBitmap: PlatformBitmap? = null,
    size: Dp = 48.dp,
    contentDescription: String? = null,
    onClick: () -> Unit = {},
) {
    // fillMaxWidth is chained after the caller's modifier, so the card takes the full width of
    // whatever space that modifier leaves it.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(CornerSize(4.dp)),
        elevation = CardDefaults.cardElevation(4.dp),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.surface),
    )
    {
        // The 16dp top and bottom padding sits outside the clickable row, so taps in that band do
        // not trigger onClick.
        Column(
            modifier = Modifier
                .background(sysBackgroundColor())
                .padding(top = 16.dp, bottom = 16.dp)
        ) {
            Row(modifier = Modifier.clickable(onClick = onClick).background(sysBackgroundColor()))
            {
                // The order of checks is iconResourceRes, then iconResource, iconFile, iconBitmap
                // and iconVector. For example, passing both iconFile and iconVector shows the
                // remote file and ignores the vector.
                if ( iconResourceRes != null )
                {
                    Image(
                        painter = painterResource(iconResourceRes),
                        contentDescription = contentDescription,
                        modifier = Modifier
                            .size(size)
                            .align(Alignment.CenterVertically))
                }
                else if ( iconResource != 0 )
                {
                    // An id of 0 counts as no resource, so a legacy id of 0 can never be shown.
                    // ContentScale.Fit keeps the image's aspect ratio inside the size square.
                    LegacyImageResource(
                        iconResource,
                        modifier = Modifier
                            .size(size)
                            .align(Alignment.CenterVertically),
                        contentDescription = contentDescription,
                        contentScale = ContentScale.Fit
                    )
                }
                else if (iconFile != null)
                {
                    // iconFile is appended to gCgetImagesBaseUrl() exactly as given, with no
                    // separator added. The telsatec icon shows while the image loads.
                    Image(
                        painter = rememberAsyncImagePainter(model = gCgetImagesBaseUrl() + iconFile, placeholder = painterResource(Res.drawable.telsatec_icon)),
                        contentDescription = contentDescription,
                        modifier = Modifier.size(size).align(Alignment.CenterVertically)
                    )
                }
                else if (iconBitmap != null)
                {
                    val imageBitmap = iconBitmap.toImageBitmap()
                    // FillBounds stretches a non-square bitmap to fill the size square instead of
                    // letterboxing it, unlike the Fit used for legacy resources.
                    Image(
                        bitmap = imageBitmap,
                        contentDescription = contentDescription,
                        modifier = Modifier.size(size).align(Alignment.CenterVertically),
                        contentScale = ContentScale.FillBounds
                    )
                }
                else if (iconVector != null)
                {
                    // Icon tints the vector with the current content color, whereas the Image
                    // branches above draw their colors unchanged.
                    Icon(
                        imageVector = iconVector,
                        contentDescription = contentDescription,
                        modifier = Modifier.size(size).align(Alignment.CenterVertically)
                    )
                }
                else
                {
                    // The fallback menu drawable also goes through Icon, so it is tinted the same
                    // way as the vector branch.
                    Icon(
                        painter = painterResource(Res.drawable.telsatec_menu),
                        contentDescription = contentDescription,
                        modifier = Modifier.size(size).align(Alignment.CenterVertically)
                    )
                }

                // The icon width is fixed, and the remaining width is split 1:5 between this
                // spacer and the text. For example, a 300dp row with a 48dp icon leaves 252dp,
                // giving the spacer 42dp and the text 210dp.
                Spacer(modifier = Modifier.weight(1f))

                // The end padding is applied inside the weighted slot, so in the example above the
                // text itself gets 202dp.
                Text(
                    text = text,
                    modifier = Modifier.weight(5f).padding(end = 8.dp).align(Alignment.CenterVertically)
                )


            }
        }
    }
}
