/*
 * Keeps one process-wide set of light and dark colors in the GcThemeImpl singleton and builds a
 * Material 3 theme from it, with top-level values and functions that forward to the object so
 * callers need no qualifier. GcTheme stores its dark flag in a shared field, copies the ambient
 * MaterialTheme color scheme with the primary, background and surface roles replaced by the stored
 * text and background colors, and then wraps the content in MaterialTheme, Surface and a content
 * color. The sys* helpers read that same flag, so they follow the last GcTheme or resetDarkMode
 * call rather than the system setting. The stored colors are plain vars, not Compose state, so the
 * setters must run before GcTheme composes, and changing them later does not recompose anything.
 */
@file:JvmName("GcThemeKt")
@file:JvmMultifileClass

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

/**
 * These top-level copies are read once when the file-level class initializes; they are vals backed
 * by vals, so they never drift from the object.
 */
val purple200 = GcThemeImpl.purple200
val purple500 = GcThemeImpl.purple500
val purple700 = GcThemeImpl.purple700
val teal200 = GcThemeImpl.teal200
val graySurface = GcThemeImpl.graySurface
val grayBackground = GcThemeImpl.grayBackground
val lightGrayBackground = GcThemeImpl.lightGrayBackground
val blue100 = GcThemeImpl.blue100
val blue200 = GcThemeImpl.blue200
val blackBackground = GcThemeImpl.blackBackground
val light_primary = GcThemeImpl.light_primary
val light_onPrimary = GcThemeImpl.light_onPrimary
val light_primaryContainer = GcThemeImpl.light_primaryContainer
val light_onPrimaryContainer = GcThemeImpl.light_onPrimaryContainer
val light_secondary = GcThemeImpl.light_secondary
val light_onSecondary = GcThemeImpl.light_onSecondary
val light_secondaryContainer = GcThemeImpl.light_secondaryContainer
val light_onSecondaryContainer = GcThemeImpl.light_onSecondaryContainer
val light_tertiary = GcThemeImpl.light_tertiary
val light_onTertiary = GcThemeImpl.light_onTertiary
val light_tertiaryContainer = GcThemeImpl.light_tertiaryContainer
val light_onTertiaryContainer = GcThemeImpl.light_onTertiaryContainer
val light_error = GcThemeImpl.light_error
val light_errorContainer = GcThemeImpl.light_errorContainer
val light_onError = GcThemeImpl.light_onError
val light_onErrorContainer = GcThemeImpl.light_onErrorContainer
val light_background = GcThemeImpl.light_background
val light_onBackground = GcThemeImpl.light_onBackground
val light_surface = GcThemeImpl.light_surface
val light_onSurface = GcThemeImpl.light_onSurface
val light_surfaceVariant = GcThemeImpl.light_surfaceVariant
val light_onSurfaceVariant = GcThemeImpl.light_onSurfaceVariant
val light_outline = GcThemeImpl.light_outline
val light_inverseOnSurface = GcThemeImpl.light_inverseOnSurface
val light_inverseSurface = GcThemeImpl.light_inverseSurface
val light_inversePrimary = GcThemeImpl.light_inversePrimary
val light_shadow = GcThemeImpl.light_shadow
val light_surfaceTint = GcThemeImpl.light_surfaceTint
val light_outlineVariant = GcThemeImpl.light_outlineVariant
val light_scrim = GcThemeImpl.light_scrim
val dark_primary = GcThemeImpl.dark_primary
val dark_onPrimary = GcThemeImpl.dark_onPrimary
val dark_primaryContainer = GcThemeImpl.dark_primaryContainer
val dark_onPrimaryContainer = GcThemeImpl.dark_onPrimaryContainer
val dark_secondary = GcThemeImpl.dark_secondary
val dark_onSecondary = GcThemeImpl.dark_onSecondary
val dark_secondaryContainer = GcThemeImpl.dark_secondaryContainer
val dark_onSecondaryContainer = GcThemeImpl.dark_onSecondaryContainer
val dark_tertiary = GcThemeImpl.dark_tertiary
val dark_onTertiary = GcThemeImpl.dark_onTertiary
val dark_tertiaryContainer = GcThemeImpl.dark_tertiaryContainer
val dark_onTertiaryContainer = GcThemeImpl.dark_onTertiaryContainer
val dark_error = GcThemeImpl.dark_error
val dark_errorContainer = GcThemeImpl.dark_errorContainer
val dark_onError = GcThemeImpl.dark_onError
val dark_onErrorContainer = GcThemeImpl.dark_onErrorContainer
val dark_background = GcThemeImpl.dark_background
val dark_onBackground = GcThemeImpl.dark_onBackground
val dark_surface = GcThemeImpl.dark_surface
val dark_onSurface = GcThemeImpl.dark_onSurface
val dark_surfaceVariant = GcThemeImpl.dark_surfaceVariant
val dark_onSurfaceVariant = GcThemeImpl.dark_onSurfaceVariant
val dark_outline = GcThemeImpl.dark_outline
val dark_inverseOnSurface = GcThemeImpl.dark_inverseOnSurface
val dark_inverseSurface = GcThemeImpl.dark_inverseSurface
val dark_inversePrimary = GcThemeImpl.dark_inversePrimary
val dark_shadow = GcThemeImpl.dark_shadow
val dark_surfaceTint = GcThemeImpl.dark_surfaceTint
val dark_outlineVariant = GcThemeImpl.dark_outlineVariant
val dark_scrim = GcThemeImpl.dark_scrim
/**
 * The seed matches light_primary, light_surfaceTint and dark_inversePrimary, all 0xFF825500.
 */
val seed = GcThemeImpl.seed

/**
 * The default darkTheme is evaluated here and always passed on, so the default in
 * GcThemeImpl.GcTheme is never used on this path.
 */
@Composable
fun GcTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) = GcThemeImpl.GcTheme(darkTheme, content)
val typography: Typography = GcThemeImpl.typography
val shapes: Shapes = GcThemeImpl.shapes

/**
 * Writes go straight to the object, so they change what sysBackgroundColor returns in light mode
 * and what the next GcTheme composition puts in background and surface.
 */
var lightbackgroundColor: Color
    get() = GcThemeImpl.lightbackgroundColor
    set(value) {
        GcThemeImpl.lightbackgroundColor = value
    }

/**
 * This wrapper needs all seven colors; the defaults of GcThemeImpl.setLightThemeColors apply only
 * when that method is called directly.
 */
@Composable
fun setLightThemeColors(
    foregroundColor: Color,
    backgroundColor: Color,
    disabledColor: Color,
    linkColor: Color,
    scrimColor: Color,
    textColor: Color,
    buttonBackgroundColor: Color
) = GcThemeImpl.setLightThemeColors(
    foregroundColor,
    backgroundColor,
    disabledColor,
    linkColor,
    scrimColor,
    textColor,
    buttonBackgroundColor
)
/**
 * Same as the light property, but it feeds the dark branch of GcTheme and sysBackgroundColor when
 * the flag is true.
 */
var darkbackgroundColor: Color
    get() = GcThemeImpl.darkbackgroundColor
    set(value) {
        GcThemeImpl.darkbackgroundColor = value
    }

@Composable
fun setDarkThemeColors(
    foregroundColor: Color,
    backgroundColor: Color,
    disabledColor: Color,
    linkColor: Color,
    scrimColor: Color,
    textColor: Color,
    buttonBackgroundColor: Color
) = GcThemeImpl.setDarkThemeColors(
    foregroundColor,
    backgroundColor,
    disabledColor,
    linkColor,
    scrimColor,
    textColor,
    buttonBackgroundColor
)

/**
 * Returns the stored flag, not isSystemInDarkTheme, so it can disagree with the device until
 * GcTheme composes again.
 */
@Composable
fun isDark(): Boolean = GcThemeImpl.isDark()

/**
 * Not composable, so it can run outside composition, but the next GcTheme composition overwrites
 * the flag with its own darkTheme argument.
 */
fun resetDarkMode(mode: Boolean) = GcThemeImpl.resetDarkMode(mode)

@Composable
fun sysDisabledColor(): Color = GcThemeImpl.sysDisabledColor()

/**
 * The dark branch returns the fixed Color.DarkGray and ignores setDarkThemeColors. The light
 * branch returns the light disabled color, so borders follow that setting in light mode only.
 */
@Composable
fun sysBorderColor(): Color = GcThemeImpl.sysBorderColor()

@Composable
fun sysBackgroundColor(): Color = GcThemeImpl.sysBackgroundColor()

@Composable
fun sysLinkColor(): Color = GcThemeImpl.sysLinkColor()

@Composable
fun sysForegroundColor(): Color = GcThemeImpl.sysForegroundColor()

@Composable
fun sysScrimColor(): Color = GcThemeImpl.sysScrimColor()

@Composable
fun sysTextColor(): Color = GcThemeImpl.sysTextColor()

@Composable
fun sysButtonBackgroundColor(): Color = GcThemeImpl.sysButtonBackgroundColor()

/**
 * As a singleton, it is shared by every GcTheme in the process; with nested themes that pass
 * different darkTheme values, the flag holds whichever one composed last.
 */
object GcThemeImpl {
    val purple200 = Color(0xFFBB86FC)
    val purple500 = Color(0xFF6200EE)
    val purple700 = Color(0xFF3700B3)
    val teal200 = Color(0xFF03DAC5)

    val blue100= Color(0XFF4792C7)
    val blue200= Color(0XFF1F84E6)

    val graySurface = Color(0xFF202124)
    val grayBackground = Color(0xFF444444)
    val lightGrayBackground = Color(0xFFCCCCCC)
    val blackBackground = Color(0xFF000000)


    // These Material role colors are fixed opaque ARGB values with alpha FF; GcTheme builds its
    // scheme from the mutable colors below, not from these.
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

    // Marked composable, but it reads a plain field, so a change to the flag alone does not cause
    // recomposition.
    @Composable
    public fun isDark() : Boolean {
        return darkThemeStatic
    }


    public fun resetDarkMode(mode : Boolean)  {
        darkThemeStatic=mode
    }



    val typography = Typography()

    // Only small, medium and large are set; extraSmall and extraLarge keep the Material defaults.
    val shapes = Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(8.dp),
        large = RoundedCornerShape(16.dp)
    )

    private var lightforegroundColor=Color.Black
    var lightbackgroundColor=Color.White
    // The integer components run from 0 to 255, so an alpha of 90 gives black at about 35%
    // opacity.
    private var lightdisabledColor= Color(0,0,0,90)
    private var lightlinkColor=Color.Blue
    // The top byte 0x73 is the alpha: 115 of 255, so black at about 45% opacity.
    private var lightscrimColor=Color(0x73000000)
    private var lighttextColor=Color.Black
    // This reads an earlier property of the object, so it must stay below lightGrayBackground to
    // pick up that value.
    private var lightbuttonBackgroundColor= lightGrayBackground

    private var darkforegroundColor=Color.White
    var darkbackgroundColor=Color.Black
    // Alpha 10 of 255 gives white at about 4% opacity, a much fainter overlay than the light
    // disabled color.
    private var darkdisabledColor= Color(255,255,255,10)
    private var darklinkColor=blue100
    // Alpha 0xa6 is 166 of 255, so black at about 65% opacity, darker than the light scrim.
    private var darkscrimColor=Color(0xa6000000)
    private var darktextColor=Color.White
    private var darkbuttonBackgroundColor= grayBackground

    // Each default calls a top-level sys* helper, which returns the value for the mode currently
    // flagged. If the flag is true and only foregroundColor is passed, the dark background, Black
    // unless changed, is copied into lightbackgroundColor.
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
        // All seven slots are overwritten with no checks, so any Color, including a transparent
        // one, is stored as given.
        lightforegroundColor=foregroundColor
        lightbackgroundColor=backgroundColor
        lightdisabledColor=disabledColor
        lightlinkColor=linkColor
        lightscrimColor=scrimColor
        lighttextColor=textColor
        lightbuttonBackgroundColor=buttonBackgroundColor
    }


    // This mirrors the light setter: when the flag is false, omitted arguments copy the current
    // light colors into the dark slots.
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
        // The sys* helpers pick the dark or light slot from the shared flag alone, so all of them
        // agree with the last GcTheme composition.
        return if(isDark()) darkdisabledColor  else lightdisabledColor
    }

    @Composable
    fun sysBorderColor(): Color {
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
        // The flag is set during composition and before the scheme is built, so sys* calls inside
        // content see the same mode that this theme uses.
        darkThemeStatic=darkTheme
        // copy starts from the ambient scheme, which is the Material default or an enclosing
        // theme's scheme. Roles not listed here, such as secondary, are not switched to dark
        // colors even when darkTheme is true.
        val colorScheme =
           when {
               // Primary gets the text color and onPrimary the background, so default-styled
               // buttons are inverted. With the dark defaults they are white with black labels;
               // with the light defaults they are black with white labels.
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
            typography = typography,
        ) {
            // Surface paints colorScheme.surface, which is the stored background color here, so
            // the whole content area gets that background.
            Surface {
                // onBackground equals the text color in both branches, so plain Text and Icon
                // inside content default to the configured text color.
                CompositionLocalProvider(LocalContentColor provides colorScheme.onBackground) {
                    content()
                }
            }
        }
    }
}
