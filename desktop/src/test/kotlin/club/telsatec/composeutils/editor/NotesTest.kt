/*
 * Tests for notes storage and the editing screens. GcNotes is saved to and restored from JSON
 * files. The plain editor has save, cancel and undo. The file editor loads and saves one notes
 * file, and the web page screen opens its URL. The storage and file-editor tests use a temporary
 * folder, so a note written in one step is read back in the next.
 */
package club.telsatec.composeutils.editor

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import club.telsatec.composeutils.GcTheme
import club.telsatec.composeutils.models.GcNotes
import club.telsatec.composeutils.webpage.GcWebPageScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

class NotesTest {
    @get:Rule
    val rule = createComposeRule()

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun notesRoundTripThroughAFileAndFallBackToDefaults() {
        val folder = tmp.root.absolutePath
        GcNotes("Shopping", "milk\neggs").save(folder, "notes.json")
        assertEquals(GcNotes("Shopping", "milk\neggs"), GcNotes.restore(folder, "notes.json"))
        // Restore falls back to a default GcNotes both when the file is missing and when its text
        // is not valid JSON.
        assertEquals(GcNotes(), GcNotes.restore(folder, "missing.json"))
        File(folder, "broken.json").writeText("{not json")
        assertEquals(GcNotes(), GcNotes.restore(folder, "broken.json"))
        // fromJson returns null for JSON that has an unknown key and no text field. restore, by
        // contrast, gives defaults.
        assertEquals(null, GcNotes.fromJson("""{"title":"a","other":1}"""))
    }

    @Test
    fun editorReportsTheTypedTextOnSaveAndNothingOnCancel() {
        val saved = mutableListOf<String>()
        var cancels = 0
        rule.setContent { GcNotesEditor("Title", "first", onSave = { saved += it }, onCancel = { cancels++ }) }
        rule.onNode(hasSetTextAction()).performTextReplacement("second")
        // Cancel only counts in onCancel and reports nothing to onSave.
        rule.onNodeWithText("Cancel").performClick()
        assertEquals(emptyList<String>(), saved)
        // Undo brings back "first", so this save reports the original text.
        rule.onNodeWithText("Undo").performClick()
        rule.onNodeWithText("Save").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("third")
        rule.onNodeWithText("Save").performClick()
        // Saves are reported in order: the restored text, then the replacement.
        assertEquals(listOf("first", "third"), saved)
        assertEquals(1, cancels)
    }

    @Test
    fun fileEditorSavesAnEditToItsFile() {
        val folder = tmp.root.absolutePath
        GcNotes("Diary", "day one").save(folder, "diary.json")
        var exit: String? = null
        // The editor reads diary.json from the given folder, so the stored title appears.
        rule.setContent { GcFileEditor("diary.json", onExit = { exit = it }, folder = folder) }
        rule.onNodeWithText("Diary").assertExists()
        rule.onNode(hasSetTextAction()).performTextReplacement("day two")
        rule.onNodeWithText("Save").performClick()
        // onExit receives the saved text, and the file on disk keeps its title with the new text.
        assertEquals("day two", exit)
        assertEquals(GcNotes("Diary", "day two"), GcNotes.restore(folder, "diary.json"))
    }

    @Test
    fun webPageScreenOpensItsUrl() {
        val opened = mutableListOf<String>()
        var back = 0
        rule.setContent {
            // A UriHandler that records each URI is provided, so the screen's request to open its
            // URL can be checked.
            CompositionLocalProvider(LocalUriHandler provides object : UriHandler {
                override fun openUri(uri: String) { opened += uri }
            }) { GcTheme(darkTheme = false) { GcWebPageScreen("https://example.org/", title = "Docs", forceDarkTheme = true) { back++ } } }
        }
        rule.waitForIdle()
        assertEquals(listOf("https://example.org/"), opened)
        val title = rule.onNodeWithText("Docs").captureToImage().toPixelMap()
        // With forceDarkTheme set inside a light GcTheme, at least one title pixel is expected to
        // have a red channel above 0.9.
        assertTrue((0 until title.width).any { x -> (0 until title.height).any { y -> title[x, y].red > 0.9f } })
        // The "✕" control calls the trailing back lambda once.
        rule.onNodeWithText("✕").performClick()
        assertEquals(1, back)
    }
}
