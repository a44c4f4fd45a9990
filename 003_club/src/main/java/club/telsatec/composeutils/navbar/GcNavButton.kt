/*
 * Defines a navigation button as plain data and draws one or many of them with Compose.
 * GcDrawNavButtons lays the buttons out in a left-aligned Row, hands them to drawButtons, and pads
 * the Row with spacers up to railColumns. drawButtons passes the same colours, sizes, navChoice
 * and isFocused to GcDrawNavButton for every button. GcDrawNavButton draws a fixed-size clickable
 * box: an icon square at the top, an optional label at the bottom, and a divider when the button's
 * label matches the chosen navigation entry. The row's size defaults and its padding read the
 * first button, so the list must hold at least one button.
 */
package club.telsatec.composeutils.navbar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import club.telsatec.composeutils.PlatformBitmap
import club.telsatec.composeutils.image.LegacyImageResource
import club.telsatec.composeutils.isDark
import club.telsatec.composeutils.sysForegroundColor
import club.telsatec.composeutils.toImageBitmap
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * Describes one button. Several icon sources can be set at once, and GcDrawNavButton layers them
 * in one square: imageVector first, then resourceResIcon or else resourceIcon, then bitmap on top.
 * Being a data class, equality covers every field, including the onClick reference, which matters
 * for the remember key in GcDrawNavButton.
 */
data class GcNavButton(
    val label: String? = null,
    val resourceIcon: Int? = null,
    val resourceResIcon: DrawableResource? = null,
    val imageVector: ImageVector? = null,
    val tint: Color? = null,
    val iconSize: Dp = 32.dp,
    val extraDp: Dp = 18.dp,
    val fontSize: TextUnit = 10.sp,
    val bitmap: PlatformBitmap? = null,
    val contentDescription: String? = null,
    val navChoice: String? = null,
    val outline: Boolean = false,
    val rounded: Boolean = true,
    val vector: Boolean = true,
    val onClick: (GcNavButton) -> Unit = { },
) {
    // Older signature without resourceResIcon, kept for binary compatibility
    @Deprecated("Binary compatibility", level = DeprecationLevel.HIDDEN)
    constructor(
        label: String? = null,
        resourceIcon: Int? = null,
        imageVector: ImageVector? = null,
        tint: Color? = null,
        iconSize: Dp = 32.dp,
        extraDp: Dp = 18.dp,
        fontSize: TextUnit = 10.sp,
        bitmap: PlatformBitmap? = null,
        contentDescription: String? = null,
        navChoice: String? = null,
        outline: Boolean = false,
        rounded: Boolean = true,
        vector: Boolean = true,
        onClick: (GcNavButton) -> Unit = { },
    ) : this(
        label,
        resourceIcon,
        null,
        imageVector,
        tint,
        iconSize,
        extraDp,
        fontSize,
        bitmap,
        contentDescription,
        navChoice,
        outline,
        rounded,
        vector,
        onClick,
    )
}

/**
 * Draws a collection of [GcNavButton] in a Row
 */
@Composable
fun GcDrawNavButtons(
    gcButtons: List<GcNavButton>, // List of buttons to draw
    modifier: Modifier = Modifier,
    foregroundColor: Color = sysForegroundColor(), // Foreground colour for images, text and highlights
    backgroundColor: Color = Color.Transparent, // Background colour behind each button
    iconBackgroundColor: Color = backgroundColor, // Background colour of images and labels
    iconTitleColor: Color = foregroundColor, // Color for labels below images
    iconSize: Dp = gcButtons[0].iconSize, // Width and Height of image contianer
    fontSize: TextUnit = gcButtons[0].fontSize, // Icon Label font size
    extraDp: Dp = gcButtons[0].extraDp, // Padding around the imageSize
    railColumns: Int = 1, // number of Columns; missing buttons are filled with spacers
    navChoice: String? = null,
    isFocused: Boolean = false,
) {
    // Top alignment lines up the icon squares even when some buttons have no label.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Buttons are placed in list order, left to right.
        drawButtons(
            gcButtons,
            foregroundColor,
            backgroundColor,
            iconBackgroundColor,
            iconTitleColor,
            iconSize,
            fontSize,
            extraDp,
            navChoice,
            isFocused
        )
        // Pads short rows so rails with several columns keep a grid. With railColumns 4 and 3
        // buttons, one spacer is added, sized from the first button's own iconSize plus extraDp
        // (50dp with defaults), not from the iconSize argument.
        if (gcButtons.size < railColumns) {
            repeat(railColumns - gcButtons.size) {
                Spacer(Modifier.size(gcButtons[0].iconSize + gcButtons[0].extraDp))
            }
        }
    }
}
/**
 * Draws one button in a box of width and height iconSize plus extraDp, with the icon square at the
 * top and the label in the space extraDp leaves below it.
 */
@Composable
fun GcDrawNavButton(
    gcButton: GcNavButton, // single button to draw
    modifier: Modifier = Modifier, // modifier for entire container (icon and image)
    foregroundColor: Color = sysForegroundColor(),
    backgroundColor: Color = Color.Transparent,
    iconBackgroundColor: Color = backgroundColor, // Background colour of images and labels
    iconTitleColor: Color = foregroundColor, // Color for labels below images
    iconSize: Dp = gcButton.iconSize, // Width and Height of image container
    fontSize: TextUnit = gcButton.fontSize, // Icon Label font size
    extraDp: Dp = gcButton.extraDp, // Padding around the imageSize
    navChoice: String? = null,
    isFocused: Boolean = false
) {
    // A button is selected when either the navChoice argument or the button's own navChoice equals
    // its label. For example, navChoice "Home" with label "Home" selects it. A button with a null
    // label is never selected, because a non-null choice cannot equal null.
    val selected = (navChoice != null && navChoice == gcButton.label)
            || (gcButton.navChoice != null && gcButton.navChoice == gcButton.label)

    // This same source goes to clickable below, so it reports focus on this box from keyboard or
    // D-pad.
    val interactionSource = remember { MutableInteractionSource() } // For when focused
    val isFocusedInternally by interactionSource.collectIsFocusedAsState() // For when focused
    // The caller can force the focused look, as drawButtons does for a whole row.
    val focused = isFocused || isFocusedInternally // For when focused
    // With defaults, 32dp + 18dp gives a 50dp square.
    val boxSize = iconSize + extraDp
    val indication = LocalIndication.current
    // The click lambda is rebuilt only when the button stops being equal to the last one. It
    // passes the button itself to its own handler.
    val onClick = remember(gcButton ) { { gcButton.onClick(gcButton) } }
    Box(
        modifier = modifier
            .background(backgroundColor)
            .width(iconSize + extraDp)
            .height(boxSize)
            .clickable(
                interactionSource = interactionSource,
                indication = indication, // Use the current local indication for clicking.
                onClick = onClick
            )
    ) {
        // Every icon layer shares this modifier, so all sources draw in the same iconSize square.
        var imageModifier = Modifier
            .align(Alignment.TopCenter)
            .width(iconSize)
            .height(iconSize)
        val shape = RoundedCornerShape(8.dp)
        // The border is 2dp in foregroundColor when focused, and otherwise 1dp gray, lighter on a
        // light theme.
        val borderStroke = if (isDark()) {
            BorderStroke(if (focused) 2.dp else 1.dp, if (focused) foregroundColor else Color.Gray)
        } else {
            BorderStroke(if (focused) 2.dp else 1.dp, if (focused) foregroundColor else Color.LightGray)
        }
        // Focus toggles the button's configured outline
        val outline = if (focused) !gcButton.outline else gcButton.outline
        // Clip comes before border so the image corners are cut to the same 8dp shape the border
        // follows.
        if (outline && gcButton.rounded) {
            imageModifier = imageModifier
                .clip(shape)
                .border(borderStroke, shape)
        } else if (gcButton.rounded) {
            imageModifier = imageModifier
                .clip(shape)
        } else if (outline) {
            // Without rounding, the border uses the default rectangle shape.
            imageModifier = imageModifier
                .border(borderStroke)
        }
        // Tinted with the button's tint, or with foregroundColor when none is set.
        if (gcButton.imageVector != null) {
            Icon(
                gcButton.imageVector,
                gcButton.contentDescription,
                imageModifier.background(iconBackgroundColor),
                gcButton.tint ?: foregroundColor
            )
        }
        // The resource from the resources library takes precedence. The legacy Int id is only used
        // when this is null.
        if (
            gcButton.resourceResIcon != null
            ) {
            // vector chooses a tinted Icon. Otherwise an untinted Image is stretched to fill the
            // square, ignoring aspect ratio.
            if (gcButton.vector) {
                Icon(
                    painterResource(gcButton.resourceResIcon),
                    gcButton.contentDescription,
                    imageModifier.background(iconBackgroundColor),
                    gcButton.tint ?: foregroundColor
                )

            } else {
                Image(
                    painter = painterResource(gcButton.resourceResIcon),
                    contentDescription = gcButton.contentDescription,
                    modifier = imageModifier.background(iconBackgroundColor),
                    contentScale = ContentScale.FillBounds,
                )
            }
        } else {
            // A zero id is treated as no icon.
            if (gcButton.resourceIcon != 0 && gcButton.resourceIcon != null) {
                LegacyImageResource(
                    gcButton.resourceIcon,
                    imageModifier.background(iconBackgroundColor),
                    gcButton.contentDescription,
                    ContentScale.FillBounds
                )
            }
        }
        // The bitmap is drawn after the other sources, on top of them, and without the icon
        // background colour.
        if (gcButton.bitmap != null) {
            Image(
                bitmap = gcButton.bitmap.toImageBitmap(),
                contentDescription = gcButton.contentDescription,
                modifier = imageModifier,
                contentScale = ContentScale.FillBounds,
            )
        }
        if (gcButton.label != null) {

            // Bold marks the selected button.
            val w = if (selected) FontWeight.Bold else FontWeight.Normal
            // Setting lineHeight equal to fontSize keeps the label tight so it fits in the extraDp
            // strip under the icon.
            Text(
                text = gcButton.label,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(iconBackgroundColor),
                color = iconTitleColor,
                fontSize = fontSize,
                fontWeight = w,
                textAlign = TextAlign.Center,
                lineHeight = fontSize
            )

        }
        // The divider is aligned to the bottom, so it draws over the lower edge of the label.
        if(selected) {
            HorizontalDivider(
                modifier= Modifier
                    .fillMaxWidth().align(Alignment.BottomCenter),
                color=foregroundColor
            )
        }
    }
}
/**
 * No modifier is passed, so each button gets the default Modifier. Sizing comes only from the
 * shared iconSize and extraDp.
 */
@Composable
private fun drawButtons (
    gcButtons: List<GcNavButton>,
    foregroundColor: Color,
    backgroundColor: Color,
    iconBackgroundColor: Color,
    iconTitleColor: Color,
    iconSize: Dp,
    fontSize: TextUnit,
    extraDp: Dp,
    navChoice:String?,
    isFocused: Boolean
) {
    // Emitting in a plain loop places each button directly into the caller's Row scope.
    for (gcButton in gcButtons) {
        GcDrawNavButton(
            gcButton,
            foregroundColor = foregroundColor,
            backgroundColor = backgroundColor,
            iconBackgroundColor = iconBackgroundColor,
            iconTitleColor = iconTitleColor,
            iconSize = iconSize,
            fontSize = fontSize,
            extraDp = extraDp,
            navChoice = navChoice,
            isFocused = isFocused
        )
    }
}
