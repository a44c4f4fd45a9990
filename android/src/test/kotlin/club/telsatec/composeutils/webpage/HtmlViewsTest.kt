/*
 * Checks the three HTML composables. GcHtmlView and GcHtmlFile load markup into WebViews,
 * GcHtmlText renders simple tags into a styled TextView, and changing the state strings updates
 * the views. Views are found by walking the activity's decor view.
 */
package club.telsatec.composeutils.webpage

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HtmlViewsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Collects every view of the given class depth-first, each view before its children, so
     * results follow layout order.
     */
    private fun <T : View> views(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }

    @Test
    fun htmlViewsLoadTheirHtmlAndHtmlTextIsStyled() {
        // A non-ASCII character checks that the file's text reaches the WebView unchanged.
        File(tmp.root, "page.html").writeText("<p>Fichier é</p>")
        var inline by mutableStateOf("<h1>Inline</h1>")
        var markup by mutableStateOf("plain <b>bold</b>")
        rule.setContent {
            Column {
                GcHtmlView(inline, Modifier.size(100.dp))
                GcHtmlFile(tmp.root.absolutePath, "page.html", Modifier.size(100.dp))
                GcHtmlText(markup)
            }
        }
        rule.waitForIdle()
        val root = rule.activity.window.decorView
        // Robolectric's WebView shadow records the data of the last loadDataWithBaseURL call; the
        // first WebView is the inline one and the second the file one.
        val loaded = views(root, WebView::class.java).map { shadowOf(it).lastLoadDataWithBaseURL.data }
        assertEquals(listOf("<h1>Inline</h1>", "<p>Fichier é</p>"), loaded)
        // The window holds a single TextView, the one from GcHtmlText, and its text is a Spanned.
        val text = views(root, TextView::class.java).single().text as Spanned
        assertEquals("plain bold", text.toString())
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
        // Exactly one StyleSpan must exist; it is BOLD and covers the word bold once the tags are
        // removed.
        assertEquals(Typeface.BOLD to "bold", bold.style to text.substring(text.getSpanStart(bold), text.getSpanEnd(bold)))
        // New markup is shown by the same views.
        inline = "<h2>Changed</h2>"
        markup = "<i>changed</i>"
        rule.waitForIdle()
        assertEquals("<h2>Changed</h2>", shadowOf(views(root, WebView::class.java).first()).lastLoadDataWithBaseURL.data)
        assertEquals("changed", views(root, TextView::class.java).single().text.toString())
    }
}
