/*
 * Draws a padded, full-width, rounded, elevated card whose height is equalized with sibling cards.
 * Size listeners on the card and on its content raise a shared MutableState to the tallest pixel
 * height seen. Callers pass one maxHeight to every card in a group and apply the supplied modifier
 * to the content.
 */
package club.telsatec.composeutils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

@Composable
fun GcCard(
    maxHeight: MutableState<Int>, modifier: Modifier = Modifier,
    timeStamp: Long = 0, content: @Composable ((Modifier) -> Unit)
) {
    // rowHeight stays 0 until the content has been measured, so the first composition never
    // applies a fixed height.
    var rowHeight by remember { mutableStateOf(0) }

    var modifier1 = modifier.padding(horizontal = 4.dp, vertical = 4.dp)
    // The lambda is remembered per maxHeight object, and the shared height only grows: a card
    // measuring 120 px after one at 150 px leaves 150.
    modifier1 = modifier1.onSizeChanged(remember(maxHeight) {
        { size: IntSize -> if (size.height > maxHeight.value) maxHeight.value = size.height }
    })

    modifier1 = modifier1.fillMaxWidth().background(sysBackgroundColor())
    // Once sizes are known, every card sharing maxHeight takes the tallest height
    if (maxHeight.value > 0 && rowHeight > 0) {
        modifier1 = modifier1.height(pixelsToDp(maxHeight.value))
    }
    Card(
        modifier = modifier1, shape = RoundedCornerShape(CornerSize(8.dp)),
        colors = CardDefaults.cardColors(containerColor = sysBackgroundColor()),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        val modifier2 = Modifier.onSizeChanged(remember(maxHeight) {
            { size: IntSize ->
                rowHeight = size.height
                if (rowHeight > maxHeight.value) maxHeight.value = rowHeight
            }
        })
        // rowHeight is only set if content attaches modifier2.
        content(modifier2)
    }
}
