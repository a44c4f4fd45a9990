package club.telsatec.composeutils.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import club.telsatec.composeutils.sysBackgroundColor
import club.telsatec.composeutils.sysForegroundColor

/**
 * A composable that displays a title in a styled box.
 *
 * The function displays a title with customizable styling options,
 * including different border and shape styles.
 *
 * @param title The text to display as the title
 * @param modifier Modifier for preferred dimensions, padding, and layout
 * @param style The style to apply to the title container
 * @param textStyle The text style to apply to the title text
 * @param fontWeight The weight of the font to apply to the title text
 * @param backgroundColor The background color of the title container
 * @param color The color to apply to the text and border
 */
@Composable
fun GcTopBarTitle(
    title: String,
    modifier: Modifier = Modifier,
    style: GcTopBarTitleStyle = GcTopBarTitleStyle.ROUNDED_WITH_BORDER,
    textStyle: TextStyle = MaterialTheme.typography.headlineSmall,
    fontWeight: FontWeight = FontWeight.Normal,
    backgroundColor: Color = sysBackgroundColor(),
    color: Color = sysForegroundColor(),
) =
    Box(
        modifier = when (style) {
            // clip comes before background so the fill is cut to the rounded shape; padding comes
            // last so it insets only the text, not the border or fill.
            GcTopBarTitleStyle.ROUNDED_WITH_BORDER -> modifier
                .clip(MaterialTheme.shapes.large)
                .border(1.dp, color = color, shape = MaterialTheme.shapes.large)
                .background(backgroundColor)
                .padding(horizontal = 4.dp)

            // The border is drawn in backgroundColor, so it blends into the fill and no outline
            // shows, while the clip and rounded shape match ROUNDED_WITH_BORDER.
            GcTopBarTitleStyle.ROUNDED_WITHOUT_BORDER -> modifier
                .clip(MaterialTheme.shapes.large)
                .border(1.dp, color = backgroundColor, shape = MaterialTheme.shapes.large)
                .background(backgroundColor)
                .padding(horizontal = 4.dp)

            // Without clip or shape, border and fill use the default rectangle.
            GcTopBarTitleStyle.FLAT_WITH_BORDER -> modifier
                .border(1.dp, color = color)
                .background(backgroundColor)
                .padding(horizontal = 4.dp)

            GcTopBarTitleStyle.FLAT_WITHOUT_BORDER -> modifier
                .background(backgroundColor)
                .padding(horizontal = 4.dp)
        }
    ) {
        // align centers the text block inside the Box, while TextAlign.Center centers each line
        // when a long title wraps.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = color,
            fontWeight = fontWeight,
            textAlign = TextAlign.Center,
            style = textStyle,
        )
    }
