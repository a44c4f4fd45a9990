/*
 * Defines a bottom navigation bar that lays out a list of GcNavButton entries either horizontally
 * here or, when asked, through GcVerticalNavBar. In the horizontal path the buttons share one Row
 * equally, and each is drawn by GcDrawNavButton with the shared colours, sizes and the current
 * navChoice. The previews that follow render typical button mixes in both light and dark themes
 * inside GcTheme.
 */
package club.telsatec.composeutils.navbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import club.telsatec.composeutils.GcTheme
import club.telsatec.composeutils.sysForegroundColor

/**
 * Default arguments are evaluated in parameter order, so iconBackgroundColor can default to
 * whatever backgroundColor was passed; the foreground default is read from the system through
 * sysForegroundColor at composition time.
 */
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
             gcNavButtons: List<GcNavButton> = listOf()) {
    // The vertical layout takes over completely and receives every setting, and the early return
    // keeps the horizontal Column from also being emitted.
    if (vertical) {
        GcVerticalNavBar(
            modifier, foregroundColor, backgroundColor, iconBackgroundColor, iconSize,
            fontSize, columns, divider, navChoice, gcNavButtons)
        return
    }
    // fillMaxWidth is applied before background, so the background colour spans the full bar
    // width, including the divider area.
    Column(modifier = modifier
        .fillMaxWidth()
        .background(backgroundColor)) {
        // The divider sits above the buttons, with 4.dp of space below it separating it from the
        // row.
        if (divider) {
            HorizontalDivider(modifier = Modifier.padding(bottom = 4.dp), color = Color.LightGray)
        }
        Row {
            // An empty button list draws an empty Row, and the weight division is never evaluated
            // because it happens only inside the loop.
            gcNavButtons.forEach { gcButton ->
                GcDrawNavButton(
                    gcButton, Modifier.weight(100f / gcNavButtons.size),
                    foregroundColor, backgroundColor,
                    iconSize = iconSize, iconFontSize = fontSize,
                    navChoice = navChoice)
            }
        }
    }
}

/**
 * Five image buttons, including one built with buttonIsIncomplete, give each slot weight 100f / 5
 * = 20f.
 */
@PreviewLightDark  
@Composable
private fun PreviewWith4Images() {
    GcTheme {
        GcNavBar(
            backgroundColor = Color.LightGray,
            gcNavButtons = listOf(
                GcNavButton.image("Android", androidConsumed),
                GcNavButton.image("Apple", appleIdConsumed),
                GcNavButton.image("AppWindow", appWindowConsumed),
                GcNavButton.image("Chrome", globeConsumed),
                GcNavButton.image(buttonIsIncomplete = true),
            )
        )
    }
}

/**
 * Icon buttons pair an outline drawable with a filled one, and the third button shows that the
 * plain constructor can be used alongside the icon factory.
 */
@PreviewLightDark
@Composable
private fun PreviewWith3Icons() {
    GcTheme {
        GcNavBar(
            backgroundColor = Color.LightGray,
            gcNavButtons = listOf(
                GcNavButton.icon(iconId = R.drawable.outline_add, selIconId = R.drawable.add),
                GcNavButton.icon(iconId = R.drawable.outline_checklist, selIconId = R.drawable.checklist),
                GcNavButton(iconId = R.drawable.outline_calendar_month, selIconId = R.drawable.calendar_month,
                    buttonIsIncomplete = false),
            )
        )
    }
}

/**
 * Mixes icon and image buttons in one row, some with a contentDescription and some without.
 */
@PreviewLightDark
@Composable
private fun PreviewWith4Icons() {
    GcTheme {
        GcNavBar(
            backgroundColor = Color.LightGray,
            gcNavButtons = listOf(
                GcNavButton.icon(
                    iconId = R.drawable.outline_device_thermostat,
                    selIconId = R.drawable.device_thermostat,
                    contentDescription = "Temperature"),
                GcNavButton.icon(
                    iconId = R.drawable.outline_cloud_upload,
                    selIconId = R.drawable.cloud_upload,
                    contentDescription = "Upload"),
                GcNavButton.icon(R.drawable.outline_history, R.drawable.history),
                GcNavButton.image("Lock", lockConsumed),
                GcNavButton.image(buttonIsIncomplete = true),
            )
        )
    }
}

/**
 * The third positional argument supplies the text shown with each icon.
 */
@PreviewLightDark
@Composable
private fun PreviewWith3IconsAndLabel() {
    GcTheme {
        GcNavBar(
            backgroundColor = Color.LightGray,
            gcNavButtons = listOf(
                GcNavButton.icon(R.drawable.outline_book, R.drawable.book, "Reading"),
                GcNavButton.icon(R.drawable.outline_favorite, R.drawable.favorite, "Favorite"),
                GcNavButton(R.drawable.outline_history, R.drawable.history, "Recents"),
            )
        )
    }
}

/**
 * navChoice "Type" matches the first button's name, with enlarged 56.dp icons on a two-button bar.
 */
@PreviewLightDark
@Composable
private fun PreviewWithVoiceIcon() {
    GcTheme {
        GcNavBar(
            backgroundColor = naturalGray,
            iconSize = 56.dp,
            columns = 1,
            navChoice = "Type",
            gcNavButtons = listOf(
                GcNavButton.image("Type", androidConsumed),
                GcNavButton.image("Voice", powerThinConsumed),
            )
        )
    }
}

/**
 * The same bar with navChoice "Voice", where the chosen entry is a label-only button.
 */
@PreviewLightDark
@Composable
private fun PreviewWithVoiceLabel() {
    GcTheme {
        GcNavBar(
            backgroundColor = naturalGray,
            iconSize = 56.dp,
            columns = 1,
            navChoice = "Voice",
            gcNavButtons = listOf(
                GcNavButton.image("Type", lockConsumed),
                GcNavButton.label("Voice"),
            )
        )
    }
}
