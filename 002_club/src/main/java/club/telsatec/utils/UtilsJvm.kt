/*
 * Failures in file, stream and date work are printed and answered with a fallback rather than
 * thrown. The string checks compare one-character substrings against ASCII ranges.
 */
package club.telsatec.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/*
 * The actuals that are plain JVM code, the same on the desktop and on Android.
 */

actual fun readTextFileInFilesFolder(fileName: String) : String
{
    // Stays empty when the file is missing or reading throws.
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

actual fun gcCopyFile(ins: InputStream, outs: OutputStream) {
    val size = 2048 //size of buffer or byte array
    val bytes = ByteArray(size)
    try {
        var c = ins.read(bytes)
        while (c != -1) {
            outs.write(bytes, 0, c)
            c = ins.read(bytes)
        }
        // Both streams are closed here after a full copy, so callers must not reuse them.
        ins.close()
        outs.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Formats the instant as UTC wall-clock text, then parses that text as local time, shifting it by
 * the local offset. For example, in UTC+2, 12:00 local (10:00 UTC) becomes 10:00 local. The
 * pattern drops milliseconds.
 */
actual fun gcLocalToUTC(time: Long): Long {
    try {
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
    return time
}


/**
 * Only ASCII a–z and A–Z count, so "é" gives false; an empty string gives true.
 */
actual fun String.isLettersOnly(): Boolean {
    var lettersOnly = true
    for (i in indices) {
        val c = substring(i, i + 1)
        if ((c < "a" || c > "z") && (c < "A" || c > "Z")) {
            lettersOnly = false
            break
        }
    }
    return lettersOnly
}

/**
 * An empty string gives true; "-1" and "1.5" give false.
 */
actual fun String.isNumbersOnly(): Boolean {
    var number = true
    for (i in indices) {
        val c = substring(i, i + 1)
        if (c < "0" || c > "9") {
            number = false
            break
        }
    }

    return number
}

actual fun Color.toInt(): Int {
    return this.toArgb()
}

actual fun String.firstWord() : String {
    // Splits on single spaces, so a leading space yields "" and a string without spaces comes back
    // whole.
    return split(" ")[0]
}
