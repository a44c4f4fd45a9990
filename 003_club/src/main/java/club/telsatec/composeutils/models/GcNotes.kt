/*
 * Stores a note with a title and text as JSON in a file and reads it back. save encodes through
 * toJson, writes through PlatformFile and prints any exception. restore reads the file only if it
 * exists and parses it through fromJson, which returns null for bad JSON. It falls back to a
 * default note when loading fails.
 */
package club.telsatec.composeutils.models

import club.telsatec.composeutils.PlatformFile
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The defaults are an empty title and a text of one space plus a newline, so a restored fallback
 * note is never fully blank.
 */
@Serializable
data class GcNotes (val title: String = "", val text: String = " \n") {

    fun toJson() = Json.encodeToString(this)
    fun save(folder: String = "./", filename: String) {
        try {
            val savedDataFile = PlatformFile(folder, filename)
            val jsonStr = this.toJson()
            savedDataFile.writeText(jsonStr)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun fromJson(jsonStr: String): GcNotes? {
            var result: GcNotes? = null
            try {
                result = Json.decodeFromString(jsonStr)
            }
            catch(_:Exception) { }
            return result
        }

        fun restore(folder: String = "./", filename: String): GcNotes {
            var result: GcNotes? = null
            val notes = PlatformFile(folder, filename)
            if (notes.exists()) {
                result = try {
                    fromJson(notes.readText())
                }
                catch (_: Exception) {
                    null
                }
            }
            return result ?: GcNotes()
        }
    }
}
