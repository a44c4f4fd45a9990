/*
 * Draws a full-width title bar row with optional close, power-off and back icons on the left, a
 * bold centered title, and optional action and menu icons on the right. The caller picks which
 * icons appear through the Boolean flags and the nullable actionIcon. Width is shared by Row
 * weights: the close, back and action icons take weight 1f each, the title column takes 5f, and
 * the power-off and menu icons keep a fixed size. Each click callback is wrapped in a remembered
 * lambda, so recomposition reuses it until the caller passes a new callback.
 */
package club.telsatec.composeutils.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import club.telsatec.composeutils.Res
import club.telsatec.composeutils.telsatec_backarrow
import club.telsatec.composeutils.telsatec_close_white_x
import club.telsatec.composeutils.telsatec_menu
import club.telsatec.composeutils.telsatec_poweroff
import club.telsatec.composeutils.image.GcImage
import club.telsatec.composeutils.platformPainterResource
import club.telsatec.composeutils.sysBackgroundColor
import club.telsatec.composeutils.sysDisabledColor
import club.telsatec.composeutils.sysForegroundColor
import club.telsatec.composeutils.sysScrimColor
import club.telsatec.composeutils.sysTextColor
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

@Composable
public fun GcTitleWithActionIcon(
    title: String,
    modifier: Modifier = Modifier,
    title2: String? = null,
    actionIcon: DrawableResource? = null,
    disabledActionIcon: DrawableResource? = null,
    menuUsed: Boolean = false,
    backUsed: Boolean = true,
    closeUsed: Boolean = false,
    actionIconEnabled: Boolean = true,
    powerOffUsed: Boolean = false,
    thinMode: Boolean = false,
    actionIconColor: Color = sysScrimColor(),
    textColor: Color = sysTextColor(),
    backgroundColor: Color = sysBackgroundColor(),
    menuClicked: () -> Unit = {},
    backClicked: () -> Unit = {},
    closeClicked: () -> Unit = {},
    actionIconClicked: () -> Unit = {},
) {
    // thinMode shrinks the bar: icons go from 36.dp to 18.dp and the title from 14.sp to 10.sp.
    // The trailing Spacer also uses iconSize, so it follows the same mode.
    val iconSize = if (thinMode) 18.dp else 36.dp
    val fontSize = if (thinMode) 10.sp else 14.sp
    Row(
        modifier
            .fillMaxWidth()
            .background(backgroundColor)
    ) {
        if (closeUsed) {
            // Keyed on closeClicked, so the clickable gets the same lambda on every recomposition
            // until the callback itself changes.
            val onCloseClick = remember(closeClicked) { { closeClicked() } }
            Icon(
                painter = painterResource(Res.drawable.telsatec_close_white_x),
                contentDescription = "Close",
                Modifier
                    .align(Alignment.CenterVertically)
                    .size(iconSize)
                    .clickable(onClick = onCloseClick)
                    .weight(1f),
                tint = sysForegroundColor()
            )
        }

        // The power-off image calls closeClicked, the same callback as the close icon, and has no
        // weight, so it stays at iconSize.
        if (powerOffUsed) {
            GcImage(
                imageResourceRes = Res.drawable.telsatec_poweroff,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(iconSize),
                contentDescription = "Close",
                onClick = closeClicked
            )
        }

        if (backUsed) {
            val onBackClick = remember(backClicked) { { backClicked() } }
            Icon(
                painter = painterResource(Res.drawable.telsatec_backarrow),
                contentDescription = "Back",
                Modifier
                    .align(Alignment.CenterVertically)
                    .size(iconSize)
                    .clickable(onClick = onBackClick)
                    .weight(1f),
                tint = sysForegroundColor()
            )
        }

        // With weight 5f against 1f per weighted icon, a bar with back and action icons gives the
        // title 5/7 of the width left after the unweighted children are measured.
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(5f),
        ) {
            // title2 is appended after a dash, so "Settings" and "Wi-Fi" become "Settings -
            // Wi-Fi". A null title2 shows title alone.
            val newTitle = if(title2 != null) "$title - $title2" else title
            Text(
                newTitle,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = textColor,
                fontSize = fontSize,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
        }
        actionIcon?.let {
            // When enabled, the normal drawable is used. When disabled, disabledActionIcon is used
            // if given, otherwise the normal drawable stays.
            val id = if (actionIconEnabled) it else disabledActionIcon ?: it
            // Taps while disabled do nothing. Keying on actionIconEnabled rebuilds the lambda when
            // the enabled state flips, so the check never uses a stale value.
            val onActionIconClick = remember(actionIconEnabled, actionIconClicked) { { if (actionIconEnabled) actionIconClicked() } }
            // With no disabled drawable, the disabled state can only show as a tint, so
            // sysDisabledColor replaces actionIconColor.
            if (disabledActionIcon == null) {
                val clr = if (actionIconEnabled) actionIconColor else sysDisabledColor()
                Icon(
                    painter = platformPainterResource(id),
                    contentDescription = "Edit",
                    Modifier
                        .align(Alignment.CenterVertically)
                        .size(iconSize)
                        .clickable(onClick = onActionIconClick)
                        .weight(1f),
                    tint = clr,
                )
            }
            else {
                // With a separate disabled drawable, no tint is passed, so the Material3 Icon uses
                // its default content-color tint and actionIconColor is not applied.
                Icon(
                    painter = platformPainterResource(id),
                    contentDescription = "Edit",
                    Modifier
                        .align(Alignment.CenterVertically)
                        .size(iconSize)
                        .clickable(onClick = onActionIconClick)
                        .weight(1f)
                )
            }
        }

        // The menu icon has no weight, so it keeps a fixed iconSize while the weighted children
        // share the rest of the width.
        if (menuUsed) {
            val onMenuClick = remember(menuClicked) { { menuClicked() } }
            Icon(
                painter = painterResource(Res.drawable.telsatec_menu),
                contentDescription = "Menu",
                Modifier
                    .align(Alignment.CenterVertically)
                    .size(iconSize)
                    .clickable(onClick = onMenuClick),
                tint = sysForegroundColor()
            )
        }

        // Balances the leading icon so the title stays centered when nothing sits on the right
        if ((closeUsed || powerOffUsed || backUsed) && actionIcon == null && !menuUsed) {
            // The Spacer is square at iconSize, so it matches one leading icon in both normal and
            // thin mode.
            Spacer(Modifier.size(iconSize))
        }
    }
}
