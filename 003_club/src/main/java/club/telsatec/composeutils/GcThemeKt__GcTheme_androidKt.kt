package club.telsatec.composeutils

import android.content.Context

internal object GcThemeKt__GcTheme_androidKt {
	/**
	 * No level is given, so this defaults to WARNING, matching the public wrapper.
	 */
	@Deprecated(
		message = "Use isSystemInDarkTheme()"
	)
	/**
	 * Intentionally empty; ctx is accepted only to keep the signature and is never read.
	 */
	@JvmStatic
	fun gCresetDarkMode(ctx: Context) {
		// No-op
	}
}
