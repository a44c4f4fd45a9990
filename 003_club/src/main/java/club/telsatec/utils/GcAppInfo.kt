/*
 * Holds app-wide metadata in a singleton whose fields stay null, empty or false until initialize
 * runs with the Application. initialize needs API level N, which Application.dataDir requires.
 */
package club.telsatec.utils

import android.app.Application
import android.os.Build
import androidx.annotation.RequiresApi
import java.io.File

object GcAppInfo {
    var application_Context: Any? = null

    var versionCode: Long? = null

    var versionName: String? = null

    var ttsHandle: Any? = null

    var appDirectoryFile: File? = null

    var filesDir: File? = null

    var appPackageFolder: String = ""

    var releaseVersion: Boolean = false

    @RequiresApi(Build.VERSION_CODES.N)
    fun initialize(app: Application) {
        application_Context = app

        versionName = gcGetAppVersion(app)
        versionCode = gcGetAppBuild(app)
        // Treated as a release build whenever the app is not debuggable.
        releaseVersion = !app.isDebuggable()

        appDirectoryFile = app.dataDir
        appPackageFolder = gcGetAppFolder(app)
        filesDir = app.filesDir
    }
}
