@file:JvmName("GcThemeKt")
@file:JvmMultifileClass

package club.telsatec.composeutils

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Each top-level val copies its value from GcThemeImpl once, when this file's class is first
 * loaded, so later changes there are not seen through these names.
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
val seed = GcThemeImpl.seed

/**
 * The default follows the system dark setting each time it is composed; passing darkTheme
 * explicitly overrides it.
 */
@Composable
fun GcTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) = GcThemeImpl.GcTheme(darkTheme, content)
/**
 * Like the colors above, these references are captured once at class load.
 */
val typography: Typography = GcThemeImpl.typography
val shapes: Shapes = GcThemeImpl.shapes

/**
 * Unlike the vals above, this property reads and writes GcThemeImpl on every access, so an
 * assignment here is seen by both sides.
 */
var lightbackgroundColor: Color
    get() = GcThemeImpl.lightbackgroundColor
    set(value) {
        GcThemeImpl.lightbackgroundColor = value
    }

/**
 * All seven parameters are Color, so the compiler cannot catch swapped arguments; pass them by
 * name. This must be called from within composition.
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
 * This forwards on every access, the same way as lightbackgroundColor.
 */
var darkbackgroundColor: Color
    get() = GcThemeImpl.darkbackgroundColor
    set(value) {
        GcThemeImpl.darkbackgroundColor = value
    }

/**
 * This takes the same seven Color parameters, in the same order as setLightThemeColors, and
 * forwards them unchanged.
 */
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

@Composable
fun isDark(): Boolean = GcThemeImpl.isDark()

/**
 * This is not composable, so it can be called outside composition.
 */
fun resetDarkMode(mode: Boolean) = GcThemeImpl.resetDarkMode(mode)

/**
 * The sys getters below are composable and can only be read from within composition.
 */
@Composable
fun sysDisabledColor(): Color = GcThemeImpl.sysDisabledColor()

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
