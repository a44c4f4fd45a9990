package club.telsatec.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.speech.tts.TextToSpeech
import android.text.format.DateUtils
import android.util.Base64
import android.widget.Toast
import androidx.core.content.pm.PackageInfoCompat
import club.telsatec.composeutils.findActivity
import java.io.File
import java.io.FileOutputStream
import jni.GcCutils

/*
 * The Android actuals of Utils.kt; those that are plain JVM code are in 002_club's UtilsJvm.kt.
 */

/**
 * Unwraps the ContextWrapper chain to its ComponentActivity, or null when there is none.
 */
actual fun extractComponentAcivityFromContext(context: Any): Any? = (context as? Context)?.let(::findActivity)

actual fun gcInstallAssetFile(ctx: Any, folder: String, name: String, overwrite: Boolean) {
    val target = File(folder, name)
    if (target.exists() && !overwrite) return
    target.parentFile?.mkdirs()
    gcCopyFile((ctx as Context).assets.open(name), FileOutputStream(target))
}

/**
 * Copies the asset into the app's files folder, where readTextFileInFilesFolder reads.
 */
actual fun copyAssetToFilesFolder(assetName: String, overwrite: Boolean) {
    val ctx = GcAppInfo.application_Context as Context
    gcInstallAssetFile(ctx, ctx.filesDir.path, assetName, overwrite)
}

actual fun gcToast(ctx: Any, msg: String) {
    Toast.makeText(ctx as Context, msg, Toast.LENGTH_SHORT).show()
}

/**
 * The time since [timeStamp] in words, such as "5 minutes ago".
 */
actual fun gcDisplayableTime(timeStamp: Long): String =
    DateUtils.getRelativeTimeSpanString(timeStamp).toString()

actual fun gcGetAppVersion(ctx: Any): String {
    val context = ctx as Context
    return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}

actual fun gcGetAppBuild(ctx: Any): Long {
    val context = ctx as Context
    return PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}

actual fun gcGetAppFolder(ctx: Any): String = (ctx as Context).applicationInfo.dataDir

actual fun gcGetAppFilesFolder(ctx: Any): String = (ctx as Context).filesDir.absolutePath

/**
 * Creates the engine and keeps it in GcAppInfo.ttsHandle.
 */
actual fun gCsetupTextToSpeech(ctx: Any) {
    GcAppInfo.ttsHandle = TextToSpeech(ctx as Context) { }
}

actual fun gCtextToSpeechHandler(ctx: Any): Any {
    if (GcAppInfo.ttsHandle == null) gCsetupTextToSpeech(ctx)
    return GcAppInfo.ttsHandle!!
}

/**
 * Queued after what is being spoken, as on the desktop.
 */
actual fun gCSpeak(text: String) {
    (GcAppInfo.ttsHandle as? TextToSpeech)?.speak(text, TextToSpeech.QUEUE_ADD, null, text)
}

actual fun gCStopSpeech() {
    (GcAppInfo.ttsHandle as? TextToSpeech)?.stop()
}

actual fun gCIs64Bits(): Boolean = GcCutils.is64Bits()

actual fun gCIsArm(): Boolean = GcCutils.isArm()

/**
 * Starts playing [midiFile] and returns its android.media.MediaPlayer.
 */
actual fun Any.playMidFile(midiFile: String): Any =
    android.media.MediaPlayer().apply {
        setDataSource(midiFile)
        prepare()
        start()
    }

actual fun Any.isDebuggable(): Boolean =
    (this as Context).applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

actual fun String.toBase64(): String = Base64.encodeToString(toByteArray(), Base64.NO_WRAP)

/**
 * decode throws IllegalArgumentException on input that is not valid Base64.
 */
actual fun String.fromBase64(): String = String(Base64.decode(this, Base64.DEFAULT))

actual fun isRunningOnChromebook(context: Any): Boolean =
    (context as Context).packageManager.hasSystemFeature("org.chromium.arc.device_management")

/**
 * Wraps android.media.MediaPlayer, whose isPlaying and isLooping are methods, not properties.
 */
actual class MediaPlayer(val player: android.media.MediaPlayer = android.media.MediaPlayer()) {
    actual val isPlaying: Boolean
        get() = player.isPlaying
    actual val isLooping: Boolean
        get() = player.isLooping

    actual fun start() = player.start()
    actual fun pause() = player.pause()
    actual fun seekTo(msec: Int) = player.seekTo(msec)
    actual fun release() = player.release()
    actual fun stop() = player.stop()
}
