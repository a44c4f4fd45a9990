/*
 * Draws a padded, full-width card. When several cards share one maxHeight state, that state grows
 * to the tallest measured height, and each card can then be fixed to it. Content must apply the
 * modifier it receives, because that modifier is what reports the content height that turns the
 * fixed height on.
 */
package club.telsatec.composeutils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
    modifier: Modifier = Modifier,
    maxHeight: MutableState<Int>? = null,
    content: @Composable (Modifier) -> Unit
) {
    // Content height in pixels. It stays 0 until content applies the passed modifier, so until
    // then the card is not fixed.
    val height = remember { mutableStateOf(0) }
    // Keyed on maxHeight so a new shared state gets a fresh callback. It only raises the shared
    // value and never lowers it.
    val onSizeChanged: (IntSize) -> Unit = remember(maxHeight) {
        { size: IntSize ->
            maxHeight?.let { if (size.height > it.value) maxHeight.value = size.height }
        }
    }

    // Apply the height modifier only if maxHeight is greater than 0 and height is greater than 0
    val modifierWithHeight = modifier
        .padding(4.dp, 4.dp)
        .onSizeChanged(onSizeChanged)
        .fillMaxWidth()
        .background(sysBackgroundColor())
        .then(
            if (maxHeight != null) {
                if (maxHeight.value > 0 && height.value > 0) {
                    // For example, a shared maxHeight of 300 px is converted by pixelsToDp, so
                    // this card takes the tallest height seen.
                    Modifier.height(pixelsToDp(maxHeight.value))
                } else {
                    Modifier
                }
            } else Modifier
        )

    val colors = CardDefaults.cardColors(containerColor = sysBackgroundColor())
    val elevation = CardDefaults.cardElevation(4.dp)
    val shape = RoundedCornerShape(8.dp)

    Card(
        modifier = modifierWithHeight,
        shape = shape,
        colors = colors,
        elevation = elevation
    ) {
        val onRowSizeChanged: (IntSize) -> Unit = remember(maxHeight) {
            { size: IntSize ->
                maxHeight?.let {
                    // Records this content's height, then raises the shared maximum if it is
                    // taller: 120 against 80 sets it to 120.
                    height.value = size.height
                    if (height.value > maxHeight.value) {
                        maxHeight.value = height.value
                    }
                }
            }
        }
        content(Modifier.onSizeChanged(onRowSizeChanged))
    }
}
