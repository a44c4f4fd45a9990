/*
 * Lays out navigation buttons as a fixed-column lazy grid inside a row, with an optional light
 * gray vertical divider to its right. Every style parameter and navChoice goes unchanged to
 * GcDrawNavButton for each button, so all buttons share one look.
 */
package club.telsatec.composeutils.navbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import club.telsatec.composeutils.sysForegroundColor

/**
 * iconBackgroundColor defaults to whatever backgroundColor the caller passes. columns goes
 * straight into GridCells.Fixed, which accepts only a positive count.
 */
@Composable
fun GcVerticalNavBar(
    modifier: Modifier = Modifier,
    foregroundColor: Color = sysForegroundColor(),
    backgroundColor: Color = Color.Transparent,
    iconBackgroundColor: Color = backgroundColor,
    iconSize: Dp = 24.dp,
    fontSize: TextUnit = 10.sp,
    columns: Int = 1,
    divider: Boolean = true,
    navChoice: String? = null,
    gcNavButtons: List<GcNavButton> = listOf()
) {

    // The row's background spans both the grid and the divider.
    Row(
        modifier = modifier.background(backgroundColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The grid holds one item per button, in list order. For example, columns = 2 with 5
        // buttons gives rows of 2, 2 and 1. An empty list leaves the grid empty, but the divider
        // is still drawn.
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns), // Use GridCells.Fixed to specify the number of columns
            modifier = Modifier.padding(horizontal = 4.dp),
            content = {
                gcNavButtons.forEach { gcButton ->
                    item {
                        GcDrawNavButton(
                            gcButton,
                            foregroundColor = foregroundColor,
                            backgroundColor = backgroundColor,
                            iconBackgroundColor = iconBackgroundColor,
                            iconSize = iconSize,
                            fontSize = fontSize,
                            navChoice = navChoice
                        )
                    }
                }
            }
        )
        if (divider) {
            // Its color is fixed and does not follow foregroundColor.
            VerticalDivider(
                modifier = Modifier.padding(bottom = 4.dp),
                color = Color.LightGray
            )
        }
    }
}
