package club.telsatec.utils

import java.io.File

/**
 * Global holder of general app information for Telsatec Club.
 */
object GcAppInfo {
    /**
     * Stays null on desktop, because initialize does nothing.
     */
    var application_Context: Any? = null
    var versionCode: Long? = 1L
    var versionName: String? = "1.0"

    /**
     * Some android-specific handles.
     */
    var ttsHandle: Any? = null
    /**
     * These defaults are relative to the process working directory.
     */
    var appDirectoryFile: File? = File(".")
    var filesDir: File? = File("./files")
    var appPackageFolder: String = "./"

    var releaseVersion = false

    fun initialize(app: Any) {
        // on desktop this is a no-op
    }
}
