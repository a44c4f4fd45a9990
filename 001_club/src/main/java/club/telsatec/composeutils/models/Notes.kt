/*
 * Stores a title and text note as a JSON file. save encodes the note with kotlinx.serialization
 * and overwrites the target file. restore reads the file back through fromJson and falls back to
 * an empty default Notes, so callers always receive a Notes.
 */
package club.telsatec.composeutils.models

import java.io.File
import kotlin.io.readText
import kotlin.io.writeText
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

@Serializable
data class Notes(
    val title: String = "",
    val text: String = " \n"
) {

    fun toJson(): String {
        return Json.encodeToString(this)
    }

    companion object {

        /**
         * Returns null instead of throwing when the string is not valid Notes JSON, and only logs
         * the error.
         */
        fun fromJson(jsonStr: String): Notes? {
            var result: Notes? = null
            try {
                result = Json.decodeFromString<Notes>(jsonStr)
            } catch (e: Exception) {
                Timber.e("Exception $e")
            }
            return result
        }

        fun restore(folder: String = "./", filename: String): Notes {
            var result: Notes? = null
            val notes = File(folder, filename)
            if (notes.exists()) {
                Timber.v("Notes data exists on '$folder$filename'")
                try {
                    result = fromJson(notes.readText())
                } catch (e: Exception) {
                    result = null
                }
            }
            // A missing file, a failed read and bad JSON all end here and yield a fresh default
            // Notes.
            if (result == null) {
                Timber.v("Notes data do not exist on '$folder$filename'. returning $result")
                return Notes()
            } else {
                return result
            }
        }
    }

    fun save(folder: String = "./", filename: String) {
        // Write failures are logged and swallowed, so callers cannot tell whether the file was
        // written.
        try {
            val savedDataFile = File(folder, filename)
            val jsonStr = toJson()
            savedDataFile.writeText(jsonStr)
            Timber.v("data saved on $folder/$filename")
        } catch (e: Exception) {
            Timber.e("save Exception $e")
            e.printStackTrace()
        }
    }


}
