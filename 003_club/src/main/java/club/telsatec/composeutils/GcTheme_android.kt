package club.telsatec.composeutils

import android.content.Context
import android.content.res.Configuration

/**
 * No level is given, so this defaults to WARNING, matching the public wrapper.
 */
@Deprecated(
	message = "Use isSystemInDarkTheme()"
)
/**
 * Takes the mode from the Context's configuration rather than from composition, so it can run
 * before any theme is composed.
 */
fun gCresetDarkMode(ctx: Context) {
	val nightModeFlags =
		ctx.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
	// Only `UI_MODE_NIGHT_YES` selects dark. `UI_MODE_NIGHT_NO` and `UI_MODE_NIGHT_UNDEFINED` both
	// leave the flag false.
	resetDarkMode(nightModeFlags == Configuration.UI_MODE_NIGHT_YES)
}
