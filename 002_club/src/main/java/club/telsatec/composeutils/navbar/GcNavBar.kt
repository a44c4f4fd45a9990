/*
 * Draws a navigation bar of GcNavButton entries in one of two layouts. When vertical is set, the
 * styling arguments, the current choice and the buttons are handed to GcVerticalNavBar. Otherwise
 * the bar lays the buttons out in one full-width row here. In that row, GcDrawNavButton draws each
 * button with the shared colours, sizes and navChoice, so the bar keeps no state of its own.
 */
package club.telsatec.composeutils.navbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import club.telsatec.composeutils.sysForegroundColor

@Composable
fun GcNavBar(modifier: Modifier = Modifier,
             foregroundColor: Color = sysForegroundColor(),
             backgroundColor: Color = Color.Transparent,
             iconBackgroundColor: Color = backgroundColor,
             iconSize: Dp = 24.dp,
             fontSize: TextUnit = 10.sp,
             columns: Int = 1,
             divider: Boolean = true,
             vertical: Boolean = false,
             navChoice: String? = null,
             gcNavButtons: List<GcNavButton> = emptyList()) {
        // The vertical flag is consumed here and not forwarded. The remaining arguments are passed
        // by position, so their order must match GcVerticalNavBar's parameter order.
        if (vertical) {
                GcVerticalNavBar(modifier,
                        foregroundColor,
                        backgroundColor,
                        iconBackgroundColor,
                        iconSize,
                        fontSize,
                        columns,
                        divider,
                        navChoice,
                        gcNavButtons)
        } else {
                // The background is applied to the whole full-width column, so it fills the area
                // behind both the divider and the row.
                Column(
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top,
                        modifier = modifier
                                .fillMaxWidth()
                                .background(backgroundColor)
                ) {
                        // The divider sits above the buttons and is always light gray, whatever
                        // foregroundColor is. Its 4dp bottom padding separates it from the row.
                        if (divider) {
                                HorizontalDivider(modifier = Modifier.padding(bottom = 4.dp),
                                        color = Color.LightGray)
                        }
                        Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                                modifier = Modifier,
                        ) {
                                // Equal weights give every button the same share of the row width:
                                // four buttons get 25f each, a quarter of the width apiece. An
                                // empty list makes this Infinity, but then forEach draws nothing,
                                // so the value is never used.
                                val weight = 100.0f/gcNavButtons.size
                                // Buttons appear in list order, starting from the row's start
                                // edge.
                                gcNavButtons.forEach {
                                        GcDrawNavButton(it,
                                                modifier = Modifier.weight(weight),
                                                foregroundColor = foregroundColor,
                                                backgroundColor = backgroundColor,
                                                iconSize = iconSize,
                                                fontSize = fontSize,
                                                navChoice = navChoice)
                                }
                        }
                }
        }
}
