/*
 * Edits a file's notes: the first callback saves the new text under the loaded title before
 * passing it to onExit, and the trailing one passes the loaded text unsaved.
 */
package club.telsatec.composeutils.editor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import club.telsatec.composeutils.models.GcNotes

/**
 * Ecran d'edition et d'enregistrement de fichiers
 */
@Composable
fun GcFileEditor(
    filename: String, onExit: (text: String) -> Unit, modifier: Modifier = Modifier,
    folder: String? = "./", notes: GcNotes? = null
) {
    // Given notes skip GcNotes.restore, and a null folder becomes "./".
    val gcNotes = notes ?: GcNotes.restore(folder ?: "./", filename)
    GcNotesEditor(
        gcNotes.title,
        gcNotes.text,
        { text ->
            GcNotes(gcNotes.title, text).save(folder ?: "./", filename)
            onExit(text)
        },
        modifier
    ) {
        onExit(gcNotes.text)
    }
}
