package club.telsatec.composeutils

// Desktop is JVM-based, so it's never Android
private var isAndroidPlatform: Boolean = false
/**
 * The flag is private and never reassigned, so this returns false.
 */
actual fun isAndroidPlatform(): Boolean = isAndroidPlatform
