/*
 * Process-wide holder for app-level values, filled in one pass by initialize from the running
 * Application. Until initialize is called, the nullable fields stay null, releaseVersion is false
 * and appPackageFolder is empty, so it must run before any reader, for example at application
 * start.
 */
package club.telsatec.utils

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import android.speech.tts.TextToSpeech
import androidx.annotation.RequiresApi
import java.io.File

/**
 * Information relating to the App itself.
 */
@SuppressLint("StaticFieldLeak")
object GcAppInfo {

    var application_Context: Application? = null

    var versionName: String? = null
    var versionCode: Long? = null
    var releaseVersion: Boolean = false
    var ttsHandle: TextToSpeech? = null
    var appDirectoryFile: File? = null
    var filesDir: File? = null
    var appPackageFolder: String = ""

    /**
     * Application.dataDir exists only from API 24, hence the minimum level.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun initialize(app: Application) {
        application_Context = app

        versionName = app.gcGetAppVersion()
        versionCode = app.gcGetAppBuild()
        // A debuggable build counts as non-release.
        releaseVersion = !app.isDebuggable()
        appDirectoryFile = app.dataDir
        appPackageFolder = app.gcGetAppFolder()
        filesDir = app.filesDir
    }


}
