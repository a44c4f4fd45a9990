package club.telsatec.composeutils

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Surface
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)

val Blue100= Color(0XFF4792C7)
val Blue200= Color(0XFF1F84E6)

val graySurface = Color(0xFF202124)
val grayBackground = Color(0xFF444444)
val lightGrayBackground = Color(0xFFCCCCCC)
val blackBackground = Color(0xFF000000)


val light_primary = Color(0xFF825500)
val light_onPrimary = Color(0xFFFFFFFF)
val light_primaryContainer = Color(0xFFFFDDB3)
val light_onPrimaryContainer = Color(0xFF291800)
val light_secondary = Color(0xFF6F5B40)
val light_onSecondary = Color(0xFFFFFFFF)
val light_secondaryContainer = Color(0xFFFBDEBC)
val light_onSecondaryContainer = Color(0xFF271904)
val light_tertiary = Color(0xFF51643F)
val light_onTertiary = Color(0xFFFFFFFF)
val light_tertiaryContainer = Color(0xFFD4EABB)
val light_onTertiaryContainer = Color(0xFF102004)
val light_error = Color(0xFFBA1A1A)
val light_errorContainer = Color(0xFFFFDAD6)
val light_onError = Color(0xFFFFFFFF)
val light_onErrorContainer = Color(0xFF410002)
val light_background = Color(0xFFFFFBFF)
val light_onBackground = Color(0xFF1F1B16)
val light_surface = Color(0xFFFFFBFF)
val light_onSurface = Color(0xFF1F1B16)
val light_surfaceVariant = Color(0xFFF0E0CF)
val light_onSurfaceVariant = Color(0xFF4F4539)
val light_outline = Color(0xFF817567)
val light_inverseOnSurface = Color(0xFFF9EFE7)
val light_inverseSurface = Color(0xFF34302A)
val light_inversePrimary = Color(0xFFFFB951)
val light_shadow = Color(0xFF000000)
val light_surfaceTint = Color(0xFF825500)
val light_outlineVariant = Color(0xFFD3C4B4)
val light_scrim = Color(0xFF000000)

val dark_primary = Color(0xFFFFB951)
val dark_onPrimary = Color(0xFF452B00)
val dark_primaryContainer = Color(0xFF633F00)
val dark_onPrimaryContainer = Color(0xFFFFDDB3)
val dark_secondary = Color(0xFFDDC2A1)
val dark_onSecondary = Color(0xFF3E2D16)
val dark_secondaryContainer = Color(0xFF56442A)
val dark_onSecondaryContainer = Color(0xFFFBDEBC)
val dark_tertiary = Color(0xFFB8CEA1)
val dark_onTertiary = Color(0xFF243515)
val dark_tertiaryContainer = Color(0xFF3A4C2A)
val dark_onTertiaryContainer = Color(0xFFD4EABB)
val dark_error = Color(0xFFFFB4AB)
val dark_errorContainer = Color(0xFF93000A)
val dark_onError = Color(0xFF690005)
val dark_onErrorContainer = Color(0xFFFFDAD6)
val dark_background = Color(0xFF1F1B16)
val dark_onBackground = Color(0xFFEAE1D9)
val dark_surface = Color(0xFF1F1B16)
val dark_onSurface = Color(0xFFEAE1D9)
val dark_surfaceVariant = Color(0xFF4F4539)
val dark_onSurfaceVariant = Color(0xFFD3C4B4)
val dark_outline = Color(0xFF9C8F80)
val dark_inverseOnSurface = Color(0xFF1F1B16)
val dark_inverseSurface = Color(0xFFEAE1D9)
val dark_inversePrimary = Color(0xFF825500)
val dark_shadow = Color(0xFF000000)
val dark_surfaceTint = Color(0xFFFFB951)
val dark_outlineVariant = Color(0xFF4F4539)
val dark_scrim = Color(0xFF000000)


val seed = Color(0xFF825500)

// Dark mode flag last applied by GcTheme, read by the sys* color helpers
private var darkThemeStatic : Boolean=false

/**
 * Returns the last flag stored by GcTheme or resetDarkMode, and false before either runs. Reads
 * are not tracked, so callers do not recompose when it changes.
 */
@Composable
public fun isDark() : Boolean {
    return darkThemeStatic
}


/**
 * Changes only the flag. The next GcTheme composition overwrites it with its own darkTheme
 * argument.
 */
public fun resetDarkMode(mode : Boolean)  {
    darkThemeStatic=mode
}



val Typography = Typography()

val shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(16.dp)
)

private var lightforegroundColor=Color.Black
/**
 * Public, unlike its neighbours, so it can also be set without setLightThemeColors.
 */
var lightbackgroundColor=Color.White
/**
 * Integer alpha 90 of 255 is about 35% opacity.
 */
private var lightdisabledColor= Color(0,0,0,90)
private var lightlinkColor=Color.Blue
/**
 * Alpha 0x73 = 115 of 255, about 45% opacity.
 */
private var lightscrimColor=Color(0x73000000)
private var lighttextColor=Color.Black
private var lightbuttonBackgroundColor= lightGrayBackground

private var darkforegroundColor=Color.White
var darkbackgroundColor=Color.Black
/**
 * Integer alpha 10 of 255 is about 4% opacity.
 */
private var darkdisabledColor= Color(255,255,255,10)
private var darklinkColor=Blue100
/**
 * Alpha 0xA6 = 166 of 255, about 65% opacity.
 */
private var darkscrimColor=Color(0xa6000000)
private var darktextColor=Color.White
private var darkbuttonBackgroundColor= grayBackground

@Composable
fun setLightThemeColors(
    foregroundColor:Color= club.telsatec.composeutils.sysForegroundColor(),
    backgroundColor:Color= club.telsatec.composeutils.sysBackgroundColor(),
    disabledColor:Color= club.telsatec.composeutils.sysDisabledColor(),
    linkColor:Color= club.telsatec.composeutils.sysLinkColor(),
    scrimColor:Color= club.telsatec.composeutils.sysScrimColor(),
    textColor:Color= club.telsatec.composeutils.sysTextColor(),
    buttonBackgroundColor:Color= club.telsatec.composeutils.sysButtonBackgroundColor(),
)
{
    // Only colors stored before GcTheme next composes reach its scheme. UI already composed keeps
    // the old values until it recomposes.
    lightforegroundColor=foregroundColor
    lightbackgroundColor=backgroundColor
    lightdisabledColor=disabledColor
    lightlinkColor=linkColor
    lightscrimColor=scrimColor
    lighttextColor=textColor
    lightbuttonBackgroundColor=buttonBackgroundColor
}


@Composable
fun setDarkThemeColors(
    foregroundColor:Color= club.telsatec.composeutils.sysForegroundColor(),
    backgroundColor:Color= club.telsatec.composeutils.sysBackgroundColor(),
    disabledColor:Color= club.telsatec.composeutils.sysDisabledColor(),
    linkColor:Color= club.telsatec.composeutils.sysLinkColor(),
    scrimColor:Color= club.telsatec.composeutils.sysScrimColor(),
    textColor:Color= club.telsatec.composeutils.sysTextColor(),
    buttonBackgroundColor:Color= club.telsatec.composeutils.sysButtonBackgroundColor(),
)
{
    darkforegroundColor=foregroundColor
    darkbackgroundColor=backgroundColor
    darkdisabledColor=disabledColor
    darklinkColor=linkColor
    darkscrimColor=scrimColor
    darktextColor=textColor
    darkbuttonBackgroundColor=buttonBackgroundColor
}



@Composable
fun sysDisabledColor(): Color {
    return if(isDark()) darkdisabledColor  else lightdisabledColor
}

@Composable
fun sysBorderColor(): Color {
    // In dark mode this is always DarkGray, whatever setDarkThemeColors stored. Light mode reuses
    // the disabled color.
    return if(isDark()) Color.DarkGray  else lightdisabledColor
}

@Composable
fun sysBackgroundColor(): Color {
    return if(isDark()) darkbackgroundColor  else lightbackgroundColor
}

@Composable
fun sysLinkColor(): Color {
    return if(isDark()) darklinkColor  else lightlinkColor
}

@Composable
fun sysForegroundColor(): Color {
    return if(isDark()) darkforegroundColor   else lightforegroundColor
}

@Composable
fun sysScrimColor(): Color {
    return if(isDark()) darkscrimColor   else lightscrimColor
}

@Composable
fun sysTextColor(): Color {
    return if(isDark()) darktextColor   else lighttextColor
}

@Composable
fun sysButtonBackgroundColor(): Color {
    return if(isDark()) darkbuttonBackgroundColor   else lightbuttonBackgroundColor
}


@Composable
fun GcTheme(
    darkTheme: Boolean =isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Set during composition, before the scheme is built, so sys* helpers called inside content
    // see this mode. It is a plain var, not state: changing it alone never triggers recomposition.
    darkThemeStatic=darkTheme
    val colorScheme =
       when {
           darkTheme ->
               MaterialTheme.colorScheme.copy(
               primary = darktextColor,
               onPrimary = darkbackgroundColor,
               background = darkbackgroundColor,
               onBackground = darktextColor,
               surface = darkbackgroundColor,
               onSurface = darktextColor,
               surfaceContainerHigh = darkbackgroundColor,
           )

           else -> MaterialTheme.colorScheme.copy(
               primary = lighttextColor,
               onPrimary = lightbackgroundColor,
               background = lightbackgroundColor,
               onBackground = lighttextColor,
               surface = lightbackgroundColor,
               onSurface = lighttextColor
           )
       }

    MaterialTheme(

        colorScheme = colorScheme,
        shapes = shapes,
        typography = Typography,
    ) {
        // Surface fills with colorScheme.surface, which both branches set to the background color.
        Surface {
            // Set inside Surface so it overrides the content color Surface provides. Content then
            // defaults to the text color.
            CompositionLocalProvider(LocalContentColor provides colorScheme.onBackground) {
                content()
            }
        }
    }
}
