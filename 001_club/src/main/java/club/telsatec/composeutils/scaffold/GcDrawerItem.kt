/*
 * Draws one full-width drawer entry as a bordered, elevated card holding a single row, with an
 * icon on the left and a text label filling most of the remaining width. The caller chooses the
 * icon by passing one of several sources, and the when block draws exactly one of them. When no
 * source is given, the default menu drawable is drawn. A remote icon is loaded asynchronously with
 * Coil, and a placeholder drawable shows until it arrives.
 */
package club.telsatec.composeutils.scaffold

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import club.telsatec.R
import club.telsatec.composeutils.image.gCgetImagesBaseUrl
import coil.compose.rememberAsyncImagePainter

/**
 * Icon sources can be passed together, but only the first one that qualifies in the order below is
 * drawn; a positive iconResource therefore hides any file, bitmap or vector. iconResource uses 0
 * to mean no resource, and a negative value is treated the same way. size sets both the width and
 * the height of whichever icon is drawn.
 */
@Composable
fun GcDrawerItem(
    text            : String,
    modifier        : Modifier = Modifier,
    iconVector      : ImageVector? = null,
    iconFile        : String? = null,
    iconResource    : Int = 0,
    iconBitmap      : Bitmap? = null,
    size            : Dp = 48.dp,
    contentDescription: String? = null,
        onClick         : () -> Unit = {})
{
    Card(modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(CornerSize(4.dp)),
        elevation = CardDefaults.cardElevation(4.dp),
        border = BorderStroke(width = 1.dp, color = MaterialTheme.colorScheme.surface)){
        Column(modifier = Modifier
            .padding(
                start = 0.dp,
                end = 0.dp,
                top = 16.dp,
                bottom = 16.dp)) {
            // The click handler is attached to the Row rather than the Card, so the Column's 16.dp
            // top and bottom padding lies outside the touch target.
            Row(modifier=Modifier.clickable { onClick() },
                verticalAlignment = Alignment.Top
            ) {
                // Icon source priority: resource, remote file, bitmap, vector, then the default menu icon
                when {
                    iconResource > 0 -> Icon(
                        painter = painterResource(id = iconResource),
                        contentDescription = contentDescription,
                        modifier = Modifier
                            .size(size)
                            .align(alignment = Alignment.CenterVertically)
                    )
                    // The model URL is a plain string concatenation with no separator added here,
                    // so iconFile has to fit directly onto whatever gCgetImagesBaseUrl returns.
                    iconFile != null -> Image(
                        painter = rememberAsyncImagePainter(
                            model = gCgetImagesBaseUrl() + iconFile,
                            placeholder = painterResource(id = R.drawable.telsatec_icon)
                        ),
                        contentDescription = contentDescription,
                        modifier = Modifier
                            .size(size)
                            .align(Alignment.CenterVertically)
                    )
                    // FillBounds stretches the bitmap to fill the square size-by-size box, so a
                    // non-square bitmap is distorted rather than cropped or letterboxed.
                    iconBitmap != null -> Image(
                        bitmap = iconBitmap.asImageBitmap(),
                        contentDescription = contentDescription,
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier
                            .size(size)
                            .align(Alignment.CenterVertically)
                    )
                    iconVector != null -> Icon(
                        imageVector = iconVector,
                        contentDescription = contentDescription,
                        modifier = Modifier
                            .size(size)
                            .align(Alignment.CenterVertically)
                    )
                    else -> Icon(
                        painter = painterResource(id = R.drawable.telsatec_menu),
                        contentDescription = contentDescription,
                        modifier = Modifier
                            .size(size)
                            .align(Alignment.CenterVertically)
                    )
                }
                // The icon keeps its fixed size, and the width left over is split 1:5 between this
                // gap and the text. For example, in a 300.dp row with a 48.dp icon, the remaining
                // 252.dp gives a 42.dp gap and 210.dp for the text, which includes its 8.dp end
                // padding.
                Spacer(modifier = Modifier.weight(1f))
                Text(text = text,
                    modifier = Modifier
                        .weight(5f)
                        .padding(end = 8.dp)
                        .align(alignment = Alignment.CenterVertically)
                )
            }
        }
    }
}
