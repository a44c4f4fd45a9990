/*
 * Renders a rounded filter chip that passes its own label to onClick when tapped. It is
 * highlighted when the given selection equals the label. The caller owns the selection and must
 * pass the new value back for the highlight to move.
 */
package club.telsatec.composeutils

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun GcFilterButton(
    label: String,
    selection: String,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit
) {
    // Exact string equality, so a selection of "all" leaves a chip labelled "All" unselected.
    val isSelected = selection == label
    val backgroundColor = if (isSystemInDarkTheme()) {
        if (isSelected) Color.Blue else Color.DarkGray
    } else {
        if (isSelected) Color.Blue else Color.LightGray
    }
    // Selected chips show white text on blue in either theme; unselected ones switch with the
    // system theme.
    val textColor = if (isSystemInDarkTheme()) {
        if (isSelected) Color.White else Color.Cyan
    } else {
        if (isSelected) Color.White else Color.Black
    }

    val shape = RoundedCornerShape(16.dp)

    Card(
        modifier = modifier
            .clickable { onClick(label) }
            .background(sysBackgroundColor()),
        shape = shape
    ) {
        // Background comes before padding in the chain, so the colour also fills the 10dp by 4dp
        // inset around the text.
        Text(
            text = label,
            modifier = Modifier
                .background(backgroundColor)
                .clickable { onClick(label) }
                .padding(horizontal = 10.dp, vertical = 4.dp),
            color = textColor,
            fontSize = 16.sp
        )
    }
}
