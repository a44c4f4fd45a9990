/*
 * Shows an editor for notes stored in a folder under a filename: each text change saves a new
 * Notes with the original title to that file, then passes the text to onExit.
 */
package club.telsatec.composeutils.editor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import club.telsatec.composeutils.models.Notes

@Composable
fun FileEditor(
    filename: String,
    onExit: (text: String?) -> Unit,
    modifier: Modifier = Modifier,
    folder: String = "./",
    notes: Notes? = null
) {
    // The passed notes take precedence; reading from the folder happens only when notes is null.
    val notesRead = notes ?: Notes.restore(folder, filename)
    // Leaving without changes hands onExit the text as it was first read.
    NotesEditor(
        title = notesRead.title,
        text = notesRead.text,
        onTextChange = { nText ->
            Notes(notesRead.title, nText).save(folder, filename)
            onExit(nText)
        },
        modifier = modifier,
        onExit = { onExit(notesRead.text) }
    )
}
