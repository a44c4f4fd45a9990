/*
 * Exposes a theme palette, typography, shapes and light/dark controls as top-level members, each
 * forwarding to a getter, setter or function of the same stem on GcThemeKt__GcThemeKt, so no state
 * or logic lives here. Colors travel as Long values throughout. The palette entries are read-only,
 * while the light and dark background colors are writable properties. setLightThemeColors and
 * setDarkThemeColors take seven colors at a time and, like GcTheme, isDark and the sys*Color
 * readers, are composable; resetDarkMode and gCresetDarkMode can be called from ordinary code.
 */
@file:JvmName("GcThemeKt")

package club.telsatec.composeutils

import android.content.Context
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

/**
 * This is a public inline accessor, so its body is copied into each caller. GcThemeKt__GcThemeKt
 * and its getters must therefore stay public API, and the value is fetched from the delegate on
 * every read rather than held here. The same holds for every inline property in this file. The
 * suppression only silences the warning that inlining brings no gain.
 */
@Suppress("NOTHING_TO_INLINE")
inline val Purple200: Long
	get() = GcThemeKt__GcThemeKt.getPurple200()

@Suppress("NOTHING_TO_INLINE")
inline val Purple500: Long
	get() = GcThemeKt__GcThemeKt.getPurple500()

@Suppress("NOTHING_TO_INLINE")
inline val Purple700: Long
	get() = GcThemeKt__GcThemeKt.getPurple700()

@Suppress("NOTHING_TO_INLINE")
inline val Teal200: Long
	get() = GcThemeKt__GcThemeKt.getTeal200()

@Suppress("NOTHING_TO_INLINE")
inline val GraySurface: Long
	get() = GcThemeKt__GcThemeKt.getGraySurface()

@Suppress("NOTHING_TO_INLINE")
inline val GrayBackground: Long
	get() = GcThemeKt__GcThemeKt.getGrayBackground()

@Suppress("NOTHING_TO_INLINE")
inline val LightGrayBackground: Long
	get() = GcThemeKt__GcThemeKt.getLightGrayBackground()

@Suppress("NOTHING_TO_INLINE")
inline val Blue100: Long
	get() = GcThemeKt__GcThemeKt.getBlue100()

@Suppress("NOTHING_TO_INLINE")
inline val Blue200: Long
	get() = GcThemeKt__GcThemeKt.getBlue200()

@Suppress("NOTHING_TO_INLINE")
inline val BlackBackground: Long
	get() = GcThemeKt__GcThemeKt.getBlackBackground()

/**
 * The light_ group and the dark_ group hold the same thirty role names in the same order. A role
 * added to or removed from one should be mirrored in the other so the two schemes keep matching.
 */
@Suppress("NOTHING_TO_INLINE")
inline val light_primary: Long
	get() = GcThemeKt__GcThemeKt.getLight_primary()

@Suppress("NOTHING_TO_INLINE")
inline val light_onPrimary: Long
	get() = GcThemeKt__GcThemeKt.getLight_onPrimary()

@Suppress("NOTHING_TO_INLINE")
inline val light_primaryContainer: Long
	get() = GcThemeKt__GcThemeKt.getLight_primaryContainer()

@Suppress("NOTHING_TO_INLINE")
inline val light_onPrimaryContainer: Long
	get() = GcThemeKt__GcThemeKt.getLight_onPrimaryContainer()

@Suppress("NOTHING_TO_INLINE")
inline val light_secondary: Long
	get() = GcThemeKt__GcThemeKt.getLight_secondary()

@Suppress("NOTHING_TO_INLINE")
inline val light_onSecondary: Long
	get() = GcThemeKt__GcThemeKt.getLight_onSecondary()

@Suppress("NOTHING_TO_INLINE")
inline val light_secondaryContainer: Long
	get() = GcThemeKt__GcThemeKt.getLight_secondaryContainer()

@Suppress("NOTHING_TO_INLINE")
inline val light_onSecondaryContainer: Long
	get() = GcThemeKt__GcThemeKt.getLight_onSecondaryContainer()

@Suppress("NOTHING_TO_INLINE")
inline val light_tertiary: Long
	get() = GcThemeKt__GcThemeKt.getLight_tertiary()

@Suppress("NOTHING_TO_INLINE")
inline val light_onTertiary: Long
	get() = GcThemeKt__GcThemeKt.getLight_onTertiary()

@Suppress("NOTHING_TO_INLINE")
inline val light_tertiaryContainer: Long
	get() = GcThemeKt__GcThemeKt.getLight_tertiaryContainer()

@Suppress("NOTHING_TO_INLINE")
inline val light_onTertiaryContainer: Long
	get() = GcThemeKt__GcThemeKt.getLight_onTertiaryContainer()

@Suppress("NOTHING_TO_INLINE")
inline val light_error: Long
	get() = GcThemeKt__GcThemeKt.getLight_error()

@Suppress("NOTHING_TO_INLINE")
inline val light_errorContainer: Long
	get() = GcThemeKt__GcThemeKt.getLight_errorContainer()

@Suppress("NOTHING_TO_INLINE")
inline val light_onError: Long
	get() = GcThemeKt__GcThemeKt.getLight_onError()

@Suppress("NOTHING_TO_INLINE")
inline val light_onErrorContainer: Long
	get() = GcThemeKt__GcThemeKt.getLight_onErrorContainer()

@Suppress("NOTHING_TO_INLINE")
inline val light_background: Long
	get() = GcThemeKt__GcThemeKt.getLight_background()

@Suppress("NOTHING_TO_INLINE")
inline val light_onBackground: Long
	get() = GcThemeKt__GcThemeKt.getLight_onBackground()

@Suppress("NOTHING_TO_INLINE")
inline val light_surface: Long
	get() = GcThemeKt__GcThemeKt.getLight_surface()

@Suppress("NOTHING_TO_INLINE")
inline val light_onSurface: Long
	get() = GcThemeKt__GcThemeKt.getLight_onSurface()

@Suppress("NOTHING_TO_INLINE")
inline val light_surfaceVariant: Long
	get() = GcThemeKt__GcThemeKt.getLight_surfaceVariant()

@Suppress("NOTHING_TO_INLINE")
inline val light_onSurfaceVariant: Long
	get() = GcThemeKt__GcThemeKt.getLight_onSurfaceVariant()

@Suppress("NOTHING_TO_INLINE")
inline val light_outline: Long
	get() = GcThemeKt__GcThemeKt.getLight_outline()

@Suppress("NOTHING_TO_INLINE")
inline val light_inverseOnSurface: Long
	get() = GcThemeKt__GcThemeKt.getLight_inverseOnSurface()

@Suppress("NOTHING_TO_INLINE")
inline val light_inverseSurface: Long
	get() = GcThemeKt__GcThemeKt.getLight_inverseSurface()

@Suppress("NOTHING_TO_INLINE")
inline val light_inversePrimary: Long
	get() = GcThemeKt__GcThemeKt.getLight_inversePrimary()

@Suppress("NOTHING_TO_INLINE")
inline val light_shadow: Long
	get() = GcThemeKt__GcThemeKt.getLight_shadow()

@Suppress("NOTHING_TO_INLINE")
inline val light_surfaceTint: Long
	get() = GcThemeKt__GcThemeKt.getLight_surfaceTint()

@Suppress("NOTHING_TO_INLINE")
inline val light_outlineVariant: Long
	get() = GcThemeKt__GcThemeKt.getLight_outlineVariant()

@Suppress("NOTHING_TO_INLINE")
inline val light_scrim: Long
	get() = GcThemeKt__GcThemeKt.getLight_scrim()

/**
 * Dark counterparts of the light_ roles above, matched one to one by suffix.
 */
@Suppress("NOTHING_TO_INLINE")
inline val dark_primary: Long
	get() = GcThemeKt__GcThemeKt.getDark_primary()

@Suppress("NOTHING_TO_INLINE")
inline val dark_onPrimary: Long
	get() = GcThemeKt__GcThemeKt.getDark_onPrimary()

@Suppress("NOTHING_TO_INLINE")
inline val dark_primaryContainer: Long
	get() = GcThemeKt__GcThemeKt.getDark_primaryContainer()

@Suppress("NOTHING_TO_INLINE")
inline val dark_onPrimaryContainer: Long
	get() = GcThemeKt__GcThemeKt.getDark_onPrimaryContainer()

@Suppress("NOTHING_TO_INLINE")
inline val dark_secondary: Long
	get() = GcThemeKt__GcThemeKt.getDark_secondary()

@Suppress("NOTHING_TO_INLINE")
inline val dark_onSecondary: Long
	get() = GcThemeKt__GcThemeKt.getDark_onSecondary()

@Suppress("NOTHING_TO_INLINE")
inline val dark_secondaryContainer: Long
	get() = GcThemeKt__GcThemeKt.getDark_secondaryContainer()

@Suppress("NOTHING_TO_INLINE")
inline val dark_onSecondaryContainer: Long
	get() = GcThemeKt__GcThemeKt.getDark_onSecondaryContainer()

@Suppress("NOTHING_TO_INLINE")
inline val dark_tertiary: Long
	get() = GcThemeKt__GcThemeKt.getDark_tertiary()

@Suppress("NOTHING_TO_INLINE")
inline val dark_onTertiary: Long
	get() = GcThemeKt__GcThemeKt.getDark_onTertiary()

@Suppress("NOTHING_TO_INLINE")
inline val dark_tertiaryContainer: Long
	get() = GcThemeKt__GcThemeKt.getDark_tertiaryContainer()

@Suppress("NOTHING_TO_INLINE")
inline val dark_onTertiaryContainer: Long
	get() = GcThemeKt__GcThemeKt.getDark_onTertiaryContainer()

@Suppress("NOTHING_TO_INLINE")
inline val dark_error: Long
	get() = GcThemeKt__GcThemeKt.getDark_error()

@Suppress("NOTHING_TO_INLINE")
inline val dark_errorContainer: Long
	get() = GcThemeKt__GcThemeKt.getDark_errorContainer()

@Suppress("NOTHING_TO_INLINE")
inline val dark_onError: Long
	get() = GcThemeKt__GcThemeKt.getDark_onError()

@Suppress("NOTHING_TO_INLINE")
inline val dark_onErrorContainer: Long
	get() = GcThemeKt__GcThemeKt.getDark_onErrorContainer()

@Suppress("NOTHING_TO_INLINE")
inline val dark_background: Long
	get() = GcThemeKt__GcThemeKt.getDark_background()

@Suppress("NOTHING_TO_INLINE")
inline val dark_onBackground: Long
	get() = GcThemeKt__GcThemeKt.getDark_onBackground()

@Suppress("NOTHING_TO_INLINE")
inline val dark_surface: Long
	get() = GcThemeKt__GcThemeKt.getDark_surface()

@Suppress("NOTHING_TO_INLINE")
inline val dark_onSurface: Long
	get() = GcThemeKt__GcThemeKt.getDark_onSurface()

@Suppress("NOTHING_TO_INLINE")
inline val dark_surfaceVariant: Long
	get() = GcThemeKt__GcThemeKt.getDark_surfaceVariant()

@Suppress("NOTHING_TO_INLINE")
inline val dark_onSurfaceVariant: Long
	get() = GcThemeKt__GcThemeKt.getDark_onSurfaceVariant()

@Suppress("NOTHING_TO_INLINE")
inline val dark_outline: Long
	get() = GcThemeKt__GcThemeKt.getDark_outline()

@Suppress("NOTHING_TO_INLINE")
inline val dark_inverseOnSurface: Long
	get() = GcThemeKt__GcThemeKt.getDark_inverseOnSurface()

@Suppress("NOTHING_TO_INLINE")
inline val dark_inverseSurface: Long
	get() = GcThemeKt__GcThemeKt.getDark_inverseSurface()

@Suppress("NOTHING_TO_INLINE")
inline val dark_inversePrimary: Long
	get() = GcThemeKt__GcThemeKt.getDark_inversePrimary()

@Suppress("NOTHING_TO_INLINE")
inline val dark_shadow: Long
	get() = GcThemeKt__GcThemeKt.getDark_shadow()

@Suppress("NOTHING_TO_INLINE")
inline val dark_surfaceTint: Long
	get() = GcThemeKt__GcThemeKt.getDark_surfaceTint()

@Suppress("NOTHING_TO_INLINE")
inline val dark_outlineVariant: Long
	get() = GcThemeKt__GcThemeKt.getDark_outlineVariant()

@Suppress("NOTHING_TO_INLINE")
inline val dark_scrim: Long
	get() = GcThemeKt__GcThemeKt.getDark_scrim()

@Suppress("NOTHING_TO_INLINE")
inline val seed: Long
	get() = GcThemeKt__GcThemeKt.getSeed()

/**
 * Forwards darkTheme and content unchanged, so the caller picks the scheme, for example by passing
 * isDark() or isSystemInDarkTheme(). The return type is inferred from the delegate, so changing
 * the delegate's signature also changes this public API.
 */
@Composable
fun GcTheme(darkTheme: Boolean, content: @Composable () -> Unit) =
	GcThemeKt__GcThemeKt.GcTheme(darkTheme, content)

/**
 * Unlike the colors, typography and shapes are Material 3 objects, not Long values.
 */
@Suppress("NOTHING_TO_INLINE")
inline val typography: Typography
	get() = GcThemeKt__GcThemeKt.getTypography()

@Suppress("NOTHING_TO_INLINE")
inline val shapes: Shapes
	get() = GcThemeKt__GcThemeKt.getShapes()

/**
 * Writable, unlike the palette. Assignment goes through the delegate's
 * setLightbackgroundColor_8_81llA, so callers use a plain property and never see that name.
 */
inline var lightbackgroundColor: Long
	get() = GcThemeKt__GcThemeKt.getLightbackgroundColor()
	set(value) = GcThemeKt__GcThemeKt.setLightbackgroundColor_8_81llA(value)

/**
 * All seven parameters are Long and are passed on positionally in declaration order. Reordering
 * them here or in the delegate without the other would swap colors with no type error. Being
 * composable, it can only be called during composition.
 */
@Composable
fun setLightThemeColors(
	foregroundColor: Long,
	backgroundColor: Long,
	disabledColor: Long,
	linkColor: Long,
	scrimColor: Long,
	textColor: Long,
	buttonBackgroundColor: Long,
) = GcThemeKt__GcThemeKt.setLightThemeColors_69fazGs(
	foregroundColor,
	backgroundColor,
	disabledColor,
	linkColor,
	scrimColor,
	textColor,
	buttonBackgroundColor,
)

/**
 * Dark counterpart of lightbackgroundColor, forwarding reads and writes the same way.
 */
inline var darkbackgroundColor: Long
	get() = GcThemeKt__GcThemeKt.getDarkbackgroundColor()
	set(value) = GcThemeKt__GcThemeKt.setDarkbackgroundColor_8_81llA(value)

/**
 * Same seven parameters in the same order as setLightThemeColors. Keep both lists aligned, because
 * positional forwarding of Long arguments gives no type check.
 */
@Composable
fun setDarkThemeColors(
	foregroundColor: Long,
	backgroundColor: Long,
	disabledColor: Long,
	linkColor: Long,
	scrimColor: Long,
	textColor: Long,
	buttonBackgroundColor: Long,
) = GcThemeKt__GcThemeKt.setDarkThemeColors_69fazGs(
	foregroundColor,
	backgroundColor,
	disabledColor,
	linkColor,
	scrimColor,
	textColor,
	buttonBackgroundColor,
)

/**
 * Composable, so it can only be read from composition, not from ordinary code.
 */
@Composable
fun isDark() = GcThemeKt__GcThemeKt.isDark()

/**
 * Not composable, so ordinary code such as gCresetDarkMode can call it.
 */
fun resetDarkMode(mode: Boolean) =
	GcThemeKt__GcThemeKt.resetDarkMode(mode)

/**
 * The sys*Color readers take no arguments and, being composable, can only be called during
 * composition. Seven of them match the seven parameters of setLightThemeColors and
 * setDarkThemeColors, while sysBorderColor has no matching parameter. Their return types are
 * inferred from the delegate.
 */
@Composable
fun sysDisabledColor() = GcThemeKt__GcThemeKt.sysDisabledColor()

@Composable
fun sysBorderColor() = GcThemeKt__GcThemeKt.sysBorderColor()

@Composable
fun sysBackgroundColor() = GcThemeKt__GcThemeKt.sysBackgroundColor()

@Composable
fun sysLinkColor() = GcThemeKt__GcThemeKt.sysLinkColor()

@Composable
fun sysForegroundColor() = GcThemeKt__GcThemeKt.sysForegroundColor()

@Composable
fun sysScrimColor() = GcThemeKt__GcThemeKt.sysScrimColor()

@Composable
fun sysTextColor() = GcThemeKt__GcThemeKt.sysTextColor()

@Composable
fun sysButtonBackgroundColor() = GcThemeKt__GcThemeKt.sysButtonBackgroundColor()

/**
 * Forwards to the Context-based version in GcThemeKt__GcTheme_androidKt. The WARNING level keeps
 * existing calls compiling while flagging them.
 */
@Deprecated("Use isSystemInDarkTheme()", level = DeprecationLevel.WARNING)
fun gCresetDarkMode(ctx: Context) =
	GcThemeKt__GcTheme_androidKt.gCresetDarkMode(ctx)
