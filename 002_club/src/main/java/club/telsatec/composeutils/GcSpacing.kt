/*
 * Spacing scale in dp: None is 0, and the other steps double from 2 up to 128.
 */
package club.telsatec.composeutils

import androidx.compose.ui.unit.dp

object GcSpacing {
    val Standard = 16.dp
    val Small = 8.dp
    val XSmall = 4.dp
    val XXSmall = 2.dp
    val Large = 32.dp
    val XLarge = 64.dp
    val XXLarge = 128.dp
    val None = 0.dp
}
