/*
 * Builds a Material 3 theme from a few settable light and dark color slots and exposes those slots
 * to other composables. All of it shares module-level state: `darkThemeStatic` records the active
 * mode, and the light/dark slot variables hold the colors. `GcTheme` or `gCresetDarkMode` sets the
 * mode, `set*ThemeColors` overwrites slots, and the `sys*` getters pick the slot for the current
 * mode. Slots must be set before `GcTheme` composes, because it copies their values into the color
 * scheme at that moment.
 */
package club.telsatec.composeutils

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Shapes
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

@Suppress("MemberVisibilityCanBePrivate")

val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)
val graySurface = Color(0xff202124)
val grayBackground = Color(0xff444444)
val lightGrayBackground = Color(0xffCCCCCC)
val Blue100 = Color(0xff4792C7)
val Blue200 = Color(0xff1F84E6)
val blackBackground = Color(0xff000000)

val light_primary = Color(0xFF825500 )
val light_onPrimary = Color(0xFFFFFFFF )
val light_primaryContainer = Color(0xFFFFDDB3 )
val light_onPrimaryContainer = Color(0xFF291800 )
val light_secondary = Color(0xFF6F5B40 )
val light_onSecondary = Color(0xFFFFFFFF )
val light_secondaryContainer = Color(0xFFFBDEBC )
val light_onSecondaryContainer = Color(0xFF271904 )
val light_tertiary = Color(0xFF51643F )
val light_onTertiary = Color(0xFFFFFFFF )
val light_tertiaryContainer = Color(0xFFD4EABB )
val light_onTertiaryContainer = Color(0xFF102004 )
val light_error = Color(0xFFBA1A1A )
val light_errorContainer = Color(0xFFFFDAD6 )
val light_onError = Color(0xFFFFFFFF )
val light_onErrorContainer = Color(0xFF410002 )
val light_background = Color(0xFFFFFBFF )
val light_onBackground = Color(0xFF1F1B16 )
val light_surface = Color(0xFFFFFBFF )
val light_onSurface = Color(0xFF1F1B16 )
val light_surfaceVariant = Color(0xFFF0E0CF )
val light_onSurfaceVariant = Color(0xFF4F4539 )
val light_outline = Color(0xFF817567 )
val light_inverseOnSurface = Color(0xFFF9EFE7 )
val light_inverseSurface = Color(0xFF34302A )
val light_inversePrimary = Color(0xFFFFB951 )
val light_shadow = Color(0xFF000000 )
val light_surfaceTint = Color(0xFF825500 )
val light_outlineVariant = Color(0xFFD3C4B4 )
val light_scrim = Color(0xFF000000 )

val dark_primary = Color(0xFFFFB951 )
val dark_onPrimary = Color(0xFF452B00 )
val dark_primaryContainer = Color(0xFF633F00 )
val dark_onPrimaryContainer = Color(0xFFFFDDB3 )
val dark_secondary = Color(0xFFDDC2A1 )
val dark_onSecondary = Color(0xFF3E2D16 )
val dark_secondaryContainer = Color(0xFF56442A )
val dark_onSecondaryContainer = Color(0xFFFBDEBC )
val dark_tertiary = Color(0xFFB8CEA1 )
val dark_onTertiary = Color(0xFF243515 )
val dark_tertiaryContainer = Color(0xFF3A4C2A )
val dark_onTertiaryContainer = Color(0xFFD4EABB )
val dark_error = Color(0xFFFFB4AB )
val dark_errorContainer = Color(0xFF93000A )
val dark_onError = Color(0xFF690005 )
val dark_onErrorContainer = Color(0xFFFFDAD6 )
val dark_background = Color(0xFF1F1B16 )
val dark_onBackground = Color(0xFFEAE1D9 )
val dark_surface = Color(0xFF1F1B16 )
val dark_onSurface = Color(0xFFEAE1D9 )
val dark_surfaceVariant = Color(0xFF4F4539 )
val dark_onSurfaceVariant = Color(0xFFD3C4B4 )
val dark_outline = Color(0xFF9C8F80 )
val dark_inverseOnSurface = Color(0xFF1F1B16 )
val dark_inverseSurface = Color(0xFFEAE1D9 )
val dark_inversePrimary = Color(0xFF825500 )
val dark_shadow = Color(0xFF000000 )
val dark_surfaceTint = Color(0xFFFFB951 )
val dark_outlineVariant = Color(0xFF4F4539 )
val dark_scrim = Color(0xFF000000)

val seed = Color(0xFF825500)

/**
 * Shared mode flag, read by `isDark` and written by `gCresetDarkMode` and `GcTheme`. It is a plain
 * var, not Compose state, so a change reaches a reader only when that reader recomposes for some
 * other reason.
 */
private var darkThemeStatic = false

// Set of Material typography styles to start with
val Typography = Typography()

/**
 * Only small, medium and large get custom radii of 4, 8 and 16 dp; every other shape size keeps
 * its Material default.
 */
val shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(16.dp)
)

/**
 * Light-mode slots. They are written by `setLightThemeColors` and read by the `sys*` getters and
 * by `GcTheme`. The background slot is public, so it can also be assigned directly.
 */
private var lightforegroundColor = Color.Black
var lightbackgroundColor = Color.White
private var lightdisabledColor = Color(0x5A000000)
private var lightlinkColor = Color.Blue
private var lightscrimColor = Color(0x73000000)
private var lighttextColor = Color.Black
private var lightbuttonBackgroundColor = lightGrayBackground


/**
 * Dark-mode counterparts of the light slots, written by `setDarkThemeColors`.
 */
private var darkforegroundColor = Color.White
var darkbackgroundColor = Color.Black
private var darkdisabledColor = Color(0x0AFFFFFF)
private var darklinkColor = Blue100
private var darkscrimColor = Color(0xA6000000)
private var darktextColor = Color.White
private var darkbuttonBackgroundColor = grayBackground

/**
 * Takes the mode from the Context's configuration rather than from composition, so it can run
 * before any theme is composed.
 */
fun gCresetDarkMode(ctx: Context) {
    val nightModeFlags =
        ctx.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    // Only `UI_MODE_NIGHT_YES` selects dark. `UI_MODE_NIGHT_NO` and `UI_MODE_NIGHT_UNDEFINED` both
    // leave the flag false.
    if(nightModeFlags == Configuration.UI_MODE_NIGHT_YES)
        darkThemeStatic = true
    else
        darkThemeStatic = false
}

/**
 * Wraps content in `MaterialTheme` with a color scheme derived from whatever scheme is current
 * when it is called: either an enclosing theme's or the Material default.
 */
@Composable
fun GcTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {

    // Written during composition, so `isDark` and the `sys*` getters called inside `content`
    // follow this parameter. Any value earlier set by `gCresetDarkMode` is overwritten here.
    darkThemeStatic = darkTheme
    // Only the listed roles are replaced; all others keep the inherited values. For example, with
    // `darkTheme` true and default slots, primary and onBackground become white and background and
    // surface become black.
    val colors =
        if (darkTheme) {
            // The dark branch also overrides `surfaceContainer`; the light branch leaves it
            // inherited.
            MaterialTheme.colorScheme.copy(
                primary = darktextColor,
                onPrimary = darkbackgroundColor,
                background = darkbackgroundColor,
                onBackground = darktextColor,
                surface = darkbackgroundColor,
                onSurface = darktextColor,
                surfaceContainer = darkbackgroundColor
            )
        } else {
            MaterialTheme.colorScheme.copy(
                primary = lighttextColor,
                onPrimary = lightbackgroundColor,
                background = lightbackgroundColor,
                onBackground = lighttextColor,
                surface = lightbackgroundColor,
                onSurface = lighttextColor
            )
        }
    // `Typography` and `shapes` are the module values above, so every theme instance shares them.
    MaterialTheme(
        colorScheme = colors,
        typography = Typography,
        shapes = shapes
    ) {
        // Paints `colors.surface`, which is the chosen background slot in both branches, behind
        // all content.
        Surface {
            // Sets the default content color to `onBackground`, which equals `onSurface` here.
            // Text without an explicit color therefore uses the text slot.
            CompositionLocalProvider(
                LocalContentColor provides colors.onBackground,
                content = content
            )
        }
    }
}

/**
 * Replaces all seven light slots at once. Each omitted argument defaults to the current value for
 * whichever mode `isDark` reports. So when the flag is true, omitted light slots receive the dark
 * values.
 */
@Composable
fun setLightThemeColors(
        foregroundColor: Color = sysForegroundColor(),
        backgroundColor: Color = sysBackgroundColor(),
        disabledColor: Color = sysDisabledColor(),
        linkColor: Color = sysLinkColor(),
        scrimColor: Color = sysScrimColor(),
        textColor: Color = sysTextColor(),
        buttonBackgroundColor: Color = sysButtonBackgroundColor()
    ) {
        lightforegroundColor = foregroundColor
        lightbackgroundColor = backgroundColor
        lightdisabledColor = disabledColor
        lightlinkColor = linkColor
        lightscrimColor = scrimColor
        lighttextColor = textColor
        lightbuttonBackgroundColor = buttonBackgroundColor
    }

    /**
     * Same as `setLightThemeColors` but for the dark slots, with defaults taken from the currently
     * active mode in the same way.
     */
    @Composable
    fun setDarkThemeColors(
        foregroundColor: Color = sysForegroundColor(),
        backgroundColor: Color = sysBackgroundColor(),
        disabledColor: Color = sysDisabledColor(),
        linkColor: Color = sysLinkColor(),
        scrimColor: Color = sysScrimColor(),
        textColor: Color = sysTextColor(),
        buttonBackgroundColor: Color = sysButtonBackgroundColor()
    ) {
        darkforegroundColor = foregroundColor
        darkbackgroundColor = backgroundColor
        darkdisabledColor = disabledColor
        darklinkColor = linkColor
        darkscrimColor = scrimColor
        darktextColor = textColor
        darkbuttonBackgroundColor = buttonBackgroundColor
    }

    @Composable
    fun isDark(): Boolean {
        return darkThemeStatic
    }

    @Composable
    fun sysDisabledColor(): Color {
        return if (isDark()) darkdisabledColor else lightdisabledColor
    }

    /**
     * The dark case returns a fixed `Color.DarkGray` that no setter can change. The light case
     * reuses the disabled slot.
     */
    @Composable
    fun sysBorderColor(): Color {
        return if (isDark()) Color.DarkGray else lightdisabledColor
    }

    /**
     * Returns the slot value itself, so after a set call it reflects the new color even where
     * `GcTheme`'s scheme still holds the old one.
     */
    @Composable
    fun sysBackgroundColor(): Color {
        return if (isDark()) darkbackgroundColor else lightbackgroundColor
    }

    @Composable
    fun sysLinkColor(): Color {
        return if (isDark()) darklinkColor else lightlinkColor
    }

    @Composable
    fun sysForegroundColor(): Color {
        return if (isDark()) darkforegroundColor else lightforegroundColor
    }


    @Composable
    fun sysScrimColor(): Color {
        return if (isDark()) darkscrimColor else lightscrimColor
    }

    @Composable
    fun sysTextColor(): Color {
        return if (isDark()) darktextColor else lighttextColor
    }

    /**
     * Defaults resolve to `lightGrayBackground` in light mode and `grayBackground` in dark mode
     * unless overwritten.
     */
    @Composable
    fun sysButtonBackgroundColor(): Color {
        return if (isDark()) darkbuttonBackgroundColor else lightbuttonBackgroundColor
    }

    @PreviewLightDark
    @Composable
    private fun Preview(){
        // `darkTheme` is fixed to false, so both previews generated by `@PreviewLightDark` use
        // `GcTheme`'s light branch.
        GcTheme(darkTheme = false) {
            Scaffold(
            ) { padding->

                Box(
                    contentAlignment = Alignment.TopCenter,
                    modifier = Modifier.fillMaxSize().padding(padding)
                        .background(color = MaterialTheme.colorScheme.background)
                ) {
                    Column() {
                        Text("text theme")
                        Text("text theme", color = Color.Red)
                        // Rebuilds the same color from its packed `value`, so this line shows the
                        // current dark button slot while the light scheme is active.
                        Text("text theme", color = Color(darkbuttonBackgroundColor.value))
                        Text("text theme", color = lightGrayBackground)
                        Text("text theme", color = Blue100)
                    }
                }

            }
        }
    }
