/*
 * Draws a pill-shaped label that highlights itself when the caller's current selection string
 * equals its label, and passes that label to onClick when tapped. Colors are picked from the
 * system dark or light setting combined with the selected state. The caller holds the selection
 * and must pass the new value back for the highlight to move.
 */
package club.telsatec.composeutils

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun GcFilterButton(
    label: String,
    selection: String,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit,
) {
    // Matching is exact string equality, so selection "All" highlights only a button labelled
    // "All", and any buttons sharing a label highlight together.
    val selected = selection == label
    // Selected is blue in both themes; only the unselected shade follows the theme.
    val backgroundColor =
        if (isSystemInDarkTheme()) {
            if (selected) {
                Color.Blue
            } else {
                Color.DarkGray
            }
        } else {
            if (selected) {
                Color.Blue
            } else {
                Color.LightGray
            }
        }

    val textColor =
        if (isSystemInDarkTheme()) {
            if (selected) {
                Color.White
            } else {
                Color.Cyan
            }
        } else {
            if (selected) {
                Color.White
            } else {
                Color.Black
            }
        }

    // A 32dp radius exceeds half this button's height, so the ends render as semicircles.
    val shape = RoundedCornerShape(CornerSize(32.dp))
    Card(
        modifier =
            modifier
                .clickable { onClick(label) }
                .background(sysBackgroundColor()),
        shape = shape,
    ) {
        // Both the card and the text forward taps as onClick(label).
        Text(
            text = label,
            modifier =
                Modifier
                    .background(backgroundColor)
                    .clickable { onClick(label) }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            color = textColor,
            fontSize = 16.sp,
        )
    }
}

@PreviewLightDark
@Composable
private fun FilterButtonPreview() {
    // PreviewLightDark renders this selected case once per theme.
    GcTheme {
        GcFilterButton(label = "All", selection = "All", onClick = {})
    }
}
