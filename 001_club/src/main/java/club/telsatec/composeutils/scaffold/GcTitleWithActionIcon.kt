/*
 * Draws a one-row title bar with optional leading close, power-off and back icons, a bold title in
 * the middle that takes most of the width, and an optional trailing action icon and menu icon. The
 * composable keeps no state: every part is switched on by a parameter, and each click is passed to
 * a caller-supplied lambda. thinMode shrinks every icon from 36 to 18 dp and the title font from
 * 14 to 10 sp. Two previews render the bar in light and dark themes, one at normal size and one in
 * thin mode.
 */
package club.telsatec.composeutils.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import club.telsatec.R
import club.telsatec.composeutils.GcTheme
import club.telsatec.composeutils.sysBackgroundColor
import club.telsatec.composeutils.sysDisabledColor
import club.telsatec.composeutils.sysForegroundColor
import club.telsatec.composeutils.sysScrimColor
import club.telsatec.composeutils.sysTextColor
import club.telsatec.composeutils.image.GcImage

@Composable
fun GcTitleWithActionIcon(
    title:String,
    modifier: Modifier = Modifier,
    title2:String? = null,
    actionIcon: Int = 0,
    disabledActionIcon: Int = 0,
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
    actionIconClicked: () -> Unit = {}
) {
    // One size is shared by every icon and by the trailing spacer, so they all stay equal in thin
    // mode and normal mode.
    val thinSize = if(thinMode) 18.dp else 36.dp
    val thinFontSize = if(thinMode) 10.sp else 14.sp
    Row(
        modifier = modifier.fillMaxWidth().background(backgroundColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Leading icons are weighted 1 against the title column's 5, so they share the row's free
        // width in that ratio with the title.
        if (closeUsed) {
            Icon(
                painter = painterResource(R.drawable.telsatec_close_white_x),
                contentDescription = "Close",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(thinSize)
                    .clickable {
                        closeClicked()
                    }
                    .weight(1f),
                tint = sysForegroundColor()
            )
        }
        // The power-off image reports its clicks through closeClicked, the same callback as the
        // close icon.
        if (powerOffUsed) {
            GcImage(
                modifier= Modifier.align(Alignment.CenterVertically).size(thinSize),
                res = R.drawable.telsatec_poweroff,
                contentDescription = "Close",
                onClick= closeClicked
            )
        }
        if (backUsed) {
            Icon(
                painter = painterResource(R.drawable.telsatec_backarrow),
                contentDescription = "Back",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(thinSize)
                    .clickable {
                        backClicked()
                    }
                    .weight(1f),
                tint = sysForegroundColor()
            )
        }
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(5f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With title "Title" and title2 "Subtitle" the shown text is "Title - Subtitle". A
            // null title2 leaves the title unchanged.
            var newTitle = title
            title2?.run {
                newTitle += " - $title2"
            }
            Text(
                text = newTitle,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = textColor,
                fontSize = thinFontSize,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
        }
        // An actionIcon of 0 means no action icon is drawn at all. That is also the parameter's
        // default.
        if (actionIcon!=0) {
            // When enabled, actionIcon is used. When disabled, disabledActionIcon is used if it is
            // non-zero, otherwise actionIcon is used.
            val id = if(actionIconEnabled) actionIcon else {
                if(disabledActionIcon != 0) disabledActionIcon else actionIcon
            }
            // Without a separate disabled drawable, the disabled state shows only as a tint: the
            // same drawable is drawn in sysDisabledColor instead of actionIconColor.
            if(disabledActionIcon == 0) {
                val clr = if(actionIconEnabled) actionIconColor else sysDisabledColor()
                Icon(
                    painter = painterResource(id),
                    contentDescription = "Edit",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(thinSize)
                        .clickable {
                            // The click handler stays attached while the icon is disabled, but it
                            // forwards the click only when actionIconEnabled is true.
                            if(actionIconEnabled) {
                                actionIconClicked()
                            }
                        }
                        .weight(1f),
                    tint = clr
                )
            } else {
                // Here a separate disabled drawable exists, so no tint argument is passed and
                // Icon's default tint applies in both states.
                Icon(
                    painter = painterResource(id),
                    contentDescription = "Edit",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(thinSize)
                        .clickable {
                            if(actionIconEnabled) {
                                actionIconClicked()
                            }
                        }
                        .weight(1f)
                )
            }
        }
        // The menu icon has no weight, so it keeps its fixed thinSize width after the weighted
        // children share the rest.
        if (menuUsed) {
            Icon(
                painter = painterResource(R.drawable.telsatec_menu),
                contentDescription = "Menu",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(thinSize)
                    .clickable {
                        menuClicked()
                    },
                tint = sysForegroundColor()
            )
        }
        // A leading icon with nothing trailing gets a thinSize spacer on the right. For example, a
        // back icon alone is followed by a 36 dp spacer, or an 18 dp one in thin mode.
        if ((closeUsed||powerOffUsed||backUsed) && actionIcon==0 && !menuUsed) {
            Spacer(Modifier.size(thinSize))
        }
    }
}


@PreviewLightDark
@Composable
private fun Preview() {
    GcTheme {
        // This preview shows the default back icon, the joined title, an enabled action icon and
        // the menu icon.
        GcTitleWithActionIcon(
            title = "Title",
            title2 = "Subtitle",
            actionIcon = R.drawable.telsatec_baseline_attest_24,
            actionIconEnabled = true,
            menuUsed = true
        )
    }
}


@PreviewLightDark
@Composable
private fun PreviewThinMode() {
    GcTheme {
        // This preview uses thin mode without the menu, so the 18 dp back and action icons sit on
        // either side of the 10 sp title.
        GcTitleWithActionIcon(
            title = "Title",
            title2 = "Subtitle",
            actionIcon = R.drawable.telsatec_baseline_attest_24,
            actionIconEnabled = true,
            thinMode = true
        )
    }
}
