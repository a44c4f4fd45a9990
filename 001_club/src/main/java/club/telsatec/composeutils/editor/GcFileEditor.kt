/*
 * Shows a notes editor for one file, from the given notes or restored from folder and filename;
 * each edit is saved and passed to onExit.
 */
package club.telsatec.composeutils.editor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import club.telsatec.composeutils.models.GcNotes

@Composable
fun GcFileEditor(
    filename: String,
    onExit: (String) -> Unit,
    modifier: Modifier = Modifier,
    folder: String? = "./",
    notes: GcNotes? = null,
) {
    val gcNotesRead = notes ?: GcNotes.restore(folder, filename)
    val title = gcNotesRead.title
    val text = gcNotesRead.text
    // Saves the original title with the new text.
    val onValueChange: (String) -> Unit = { newText ->
        GcNotes(gcNotesRead.title, newText).save(folder, filename)
        onExit(newText)
    }
    // Reports the text as first read, since gcNotesRead never changes.
    val onDone: () -> Unit = {
        onExit(gcNotesRead.text)
    }

    GcNotesEditor(title, text, onValueChange, modifier, fun() { onDone() })
}
