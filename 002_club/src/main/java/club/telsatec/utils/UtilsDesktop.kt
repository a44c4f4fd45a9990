package club.telsatec.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import jni.GcCutils

internal actual fun extractComponentAcivityFromContext(
    context: Any
): Any? {
    return null
}

actual fun gcInstallAssetFile(
    ctx: Any,
    folder: String,
    name: String,
    overwrite: Boolean
) {
}


actual fun readTextFileInFilesFolder(fileName: String) : String
{
    // Missing or unreadable files yield an empty string, the same as an empty file.
    var result = ""
    try {
        val file = File(GcAppInfo.filesDir, fileName)
        if (file.exists()) {
            result = file.readText()
        }
    } catch (e : Exception) {
        e.printStackTrace()
    }
    return result
}

actual fun copyAssetToFilesFolder(assetName: String, overwrite: Boolean) {
}

fun gcCopyFile(ins: InputStream, outs: OutputStream) {
    val size = 2048 //size of buffer or byte array
    val bytes = ByteArray(size)
    try {
        // read may fill the buffer only partly, so only c bytes are written.
        var c = ins.read(bytes)
        while (c != -1) {
            outs.write(bytes, 0, c)
            c = ins.read(bytes)
        }
        // Streams are closed only after a complete copy, so callers must not reuse them.
        ins.close()
        outs.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

actual fun gcToast(ctx: Any, msg: String) {
    println("Toast: $msg")
}

actual fun gcDisplayableTime(timeStamp: Long): String {
    val sdf = SimpleDateFormat("MMM dd,yyyy HH:mm")
    val resultdate = Date(timeStamp)
    return sdf.format(resultdate)
}

actual fun gcLocalToUTC(time: Long): Long {
    try {
        // Formats the instant as UTC wall-clock text, then parses that text as local time. In
        // UTC+2, 12:00 local yields a result two hours earlier, and milliseconds are dropped.
        val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
        val date = Date(time)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val strDate = dateFormat.format(date)
        val dateFormatLocal = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
        val utcDate = dateFormatLocal.parse(strDate)!!
        return utcDate.time
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // On any failure the input is returned unchanged.
    return time
}


actual fun gcGetAppVersion(ctx: Any): String {
    val ver = GcAppInfo.versionName
    return ver ?: "1.0"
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
    return GcCutils.isArm()
}

actual fun Any.playMidFile(midiFile: String): Any {
    return Any()
}

actual fun String.isLettersOnly(): Boolean {
    var lettersOnly = true
    // Only ASCII letters pass, and an empty string returns true.
    for (i in indices) {
        val c = substring(i, i + 1)
        if ((c < "a" || c > "z") && (c < "A" || c > "Z")) {
            lettersOnly = false
            break
        }
    }
    return lettersOnly
}

actual fun String.isNumbersOnly(): Boolean {
    var number = true
    // Signs and decimal points fail, and an empty string returns true.
    for (i in indices) {
        val c = substring(i, i + 1)
        if (c < "0" || c > "9") {
            number = false
            break
        }
    }

    return number
}

actual fun Any.isDebuggable(): Boolean {
    return true
}

actual fun Color.toInt(): Int {
    return this.toArgb()
}

actual fun String.toBase64() : String {
    return java.util.Base64.getEncoder().encodeToString(this.toByteArray())
}

/**
 * decode throws IllegalArgumentException on input that is not valid Base64.
 */
actual fun String.fromBase64() : String {
    return String(java.util.Base64.getDecoder().decode(this))
}

actual fun String.firstWord() : String {
    return split(" ")[0]
}
