/*
 * Desktop versions of the shared platform helpers: class-path resources are copied out as asset
 * files, speech goes to DesktopSpeechEngine and CPU queries go to GcCutils. Other helpers return
 * fixed values or empty objects, or print to standard output.
 */
package club.telsatec.utils


import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

import jni.GcCutils

actual fun extractComponentAcivityFromContext(
    context: Any
): Any? {
    return context
}

actual fun gcInstallAssetFile(
    ctx: Any,
    folder: String,
    name: String,
    overwrite: Boolean
) {
    // The desktop's assets are resources on the class path.
    val target = File(folder, name)
    // An existing target is kept unless overwrite is true.
    if (target.exists() && !overwrite) return
    // The name is looked up from the class-path root, and a missing resource ends the call without
    // creating any file.
    val asset = GcAppInfo::class.java.classLoader.getResourceAsStream(name) ?: return
    target.parentFile?.mkdirs()
    gcCopyFile(asset, FileOutputStream(target))
}


/**
 * The context argument is unused on the desktop, so a throwaway object is passed, and the current
 * directory is used when filesDir is null.
 */
actual fun copyAssetToFilesFolder(assetName: String, overwrite: Boolean) {
    // The copy lands in GcAppInfo.filesDir.
    gcInstallAssetFile(Any(), GcAppInfo.filesDir?.path ?: ".", assetName, overwrite)
}

actual fun gcToast(ctx: Any, msg: String) {
    println("Toast: $msg")
}

actual fun gcDisplayableTime(timeStamp: Long): String {
    // The timestamp is in milliseconds since the epoch and is formatted in the JVM default locale
    // and time zone.
    val sdf = SimpleDateFormat("MMM dd,yyyy HH:mm")
    val resultdate = Date(timeStamp)
    return sdf.format(resultdate)
}

actual fun gcGetAppVersion(ctx: Any): String {
    return GcAppInfo.versionName ?: "1.0"
}

actual fun gcGetAppBuild(ctx: Any): Long {
    return GcAppInfo.versionCode ?: 1L
}

actual fun gcGetAppFolder(ctx: Any): String {
    return "./"
}

actual fun gcGetAppFilesFolder(ctx: Any): String {
    return "./files/"
}

actual fun isRunningOnChromebook(context: Any): Boolean {
    return false
}

actual fun gCsetupTextToSpeech(ctx: Any) {
}

actual fun gCtextToSpeechHandler(ctx: Any): Any {
    return  Any()
}

actual fun gCSpeak(text: String) {
    DesktopSpeechEngine.speak(text)
}

actual fun gCStopSpeech() {
    DesktopSpeechEngine.stop()
}

actual fun gCIs64Bits(): Boolean {
    return GcCutils.is64Bits()
}

actual fun gCIsArm(): Boolean {
    return GcCutils.isArm
}

actual fun Any.playMidFile(midiFile: String): Any {
    return Any()
}

actual fun Any.isDebuggable(): Boolean {
    return true
}

actual fun String.toBase64() : String {
    // The bytes come from the platform default charset and are encoded as padded standard Base64.
    return java.util.Base64.getEncoder().encodeToString(this.toByteArray())
}

actual fun String.fromBase64() : String {
    // Invalid Base64 makes the decoder throw IllegalArgumentException, and decoded bytes are read
    // in the default charset.
    return String(java.util.Base64.getDecoder().decode(this))
}

