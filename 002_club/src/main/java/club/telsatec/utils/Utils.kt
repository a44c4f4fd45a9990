@file:JvmName("UtilsKt")
@file:JvmMultifileClass

package club.telsatec.utils

import androidx.compose.ui.graphics.Color
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Executes some blocking code on the io dispatcher
 * @param function to be executed on the Dispatchers.IO coroutine scope
 */
fun ioCoroutine(function: () -> Unit) {
    // A fresh scope is created per call and its Job is not kept, so callers can neither cancel nor
    // await the task. Exceptions, including cancellation, are swallowed and never reach the
    // caller.
    CoroutineScope(ioDispatcher).launch {
        try {
            function()
        } catch (e: Exception) {
            // console: IO task failed
        }
    }
}

/**
 * Helper for the main dispatcher.
 *
 * @see ioCoroutine
 * @param function to be executed on the Dispatchers.Main coroutine scope
 */
fun mainCoroutine(function: () -> Unit) {
    // This has the same fire-and-forget shape as ioCoroutine, but runs on the main dispatcher.
    // Thrown exceptions are swallowed, while Errors still propagate.
    CoroutineScope(Dispatchers.Main).launch {
        try {
            function()
        } catch (e: Exception) {
            // console: Main coroutine failed
        }
    }
}


/**
 * On non android platforms just return the context
 */
expect fun extractComponentAcivityFromContext(context: Any): Any?

/**
 * Installs an asset file into the given folder
 */
expect fun gcInstallAssetFile(ctx: Any, folder: String, name: String, overwrite: Boolean = false)

/**
 * utility function for accessing the files dir
 */
expect fun readTextFileInFilesFolder(fileName: String): String

/**
 * utility function just for desktop, to mimic accessing an asset
 * file as if in android.
 */
expect fun copyAssetToFilesFolder(assetName: String, overwrite: Boolean = false)


/**
 * Copy a file. Only needed by the Desktop platform for installing assets
 */
expect fun gcCopyFile(ins: InputStream, outs: OutputStream)

/**
 * Shows a toast in android but on desktop could trigger an alert
 * or maybe be a no-op
 */
expect fun gcToast (ctx: Any, msg: String)


/**
 * platform-oriented method to get the friendly readable version of the
 *  elapsed time that has passed since a timestamp was recorded
 */
expect fun gcDisplayableTime(timeStamp:Long):String


/**
 * expected converter from local to UTC time in milliseconds
 */
expect fun gcLocalToUTC(time: Long): Long


/**
 * get the app's literal version, i.e. "14.52.00"
 */
expect fun gcGetAppVersion(ctx: Any):String
/**
 * Numeric build counterpart of gcGetAppVersion.
 */
expect fun gcGetAppBuild(ctx: Any):Long
expect fun gcGetAppFolder(ctx: Any):String
expect fun gcGetAppFilesFolder(ctx: Any):String

/**
 * setup Text To Speech
 */
expect fun gCsetupTextToSpeech(ctx: Any)

/**
 * provide handle to the text to speech handler
 */
expect fun gCtextToSpeechHandler(ctx: Any): Any

/**
 * speaks the given text
 */
expect fun gCSpeak(text: String)

/**
 * Counterpart of gCSpeak that silences speech in progress.
 */
expect fun gCStopSpeech()

expect fun gCIs64Bits():Boolean

expect fun gCIsArm():Boolean

/**
 * The return type is left as Any, so each platform decides what handle it returns.
 */
expect fun Any.playMidFile(midiFile: String):Any

expect fun String.isLettersOnly():Boolean

expect fun String.isNumbersOnly():Boolean

expect fun Any.isDebuggable():Boolean

expect fun Color.toInt(): Int

expect fun String.toBase64(): String

expect fun String.fromBase64(): String

expect fun String.firstWord(): String

expect fun isRunningOnChromebook(context: Any): Boolean
