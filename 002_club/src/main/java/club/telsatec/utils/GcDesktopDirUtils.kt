package club.telsatec.utils

import java.io.File

/**
 * Returns the platform-specific app data directory for [appName], creating it if needed.
 * Falls back to a local "cache" directory when it cannot be created.
 */
fun getAppDataDir(appName: String): File {
    val os = System.getProperty("os.name").lowercase()
    val userHome = System.getProperty("user.home")

    val appDataDir = when {
        // For example, appName "Foo" on macOS resolves to ~/Library/Application Support/Foo.
        os.contains("mac") -> File(userHome, "Library/Application Support/$appName")
        os.contains("win") -> {
            val appData = System.getenv("APPDATA")
            // An unset or empty APPDATA falls back to a dot-folder in the home directory, such as
            // ~/.Foo.
            if (!appData.isNullOrEmpty()) {
                File(appData, appName)
            } else {
                File(userHome, ".$appName")
            }
        }
        else -> {
            val xdgData = System.getenv("XDG_DATA_HOME")
            if (!xdgData.isNullOrEmpty()) {
                File(xdgData, appName)
            } else {
                File(userHome, ".local/share/$appName")
            }
        }
    }

    // If mkdirs fails, a "cache" folder relative to the working directory is returned instead.
    if (!appDataDir.exists()) {
        val success = appDataDir.mkdirs()
        if (!success) {
            val fallback = File("cache")
            fallback.mkdirs()
            return fallback
        }
    }

    return appDataDir
}
