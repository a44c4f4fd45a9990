/*
 * Persists a note (title and text) as JSON in a file via kotlinx.serialization. save writes the
 * toJson output, and restore reads the file back through fromJson. Errors are logged with Timber
 * rather than thrown.
 */
package club.telsatec.composeutils.models

import java.io.File

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

import timber.log.Timber

@Serializable
data class GcNotes(val title: String = "", val text: String = " \n") {

    fun toJson(): String {
        return Json.encodeToString(serializer(), this)
    }

    /**
     * Any encode or write error is caught and only logged, so callers cannot tell whether the file
     * was written.
     */
    fun save(folder: String = "./", filename: String) {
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

    companion object {
        fun fromJson(jsonStr: String): GcNotes? {
            var result: GcNotes?
            try{
                result = Json.decodeFromString(serializer(), jsonStr)
            } catch (e: Exception) {
                Timber.e("Exception $e")
                result = null
            }
            return result
        }

        /**
         * Never returns null: a missing file, a read error caught here, or JSON that fromJson
         * rejects all yield GcNotes() with its default values.
         */
        fun restore(folder: String = "./", filename: String): GcNotes {
            var result: GcNotes? = null
            val notes = File(folder, filename)
            if (notes.exists()) {
                Timber.v("Notes data exists on '$folder$filename'")
                result = try {
                    fromJson(notes.readText())
                } catch (e: Exception) {
                    null
                }
            }
            if (result == null) {
                Timber.v("Notes data do not exist on '$folder$filename'. returning $result")
                result = GcNotes()
            }
            return result
        }
    }
}
