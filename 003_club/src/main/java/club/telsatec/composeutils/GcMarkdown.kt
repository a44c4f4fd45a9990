/*
 * Renders a markdown string with the library's Material 3 Markdown composable, overriding its text
 * color, heading and code typography, and table rendering so that output follows the app's theme.
 */
package club.telsatec.composeutils

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

import com.mikepenz.markdown.compose.components.markdownComponents
import com.mikepenz.markdown.compose.elements.MarkdownTable
import com.mikepenz.markdown.m3.Markdown
import com.mikepenz.markdown.m3.markdownColor
import com.mikepenz.markdown.m3.markdownTypography

/**
 * Callers usually pass only content; textColor defaults to sysTextColor(), and the color is
 * applied to body text through markdownColor.
 */
@Composable
fun GcMarkdown(
    content: String,
    modifier: Modifier = Modifier,
    textColor: Color = sysTextColor()
) {
    // Headings step down from headlineSmall: h1 keeps its own size, then h2 is 20sp and each level
    // drops 2sp to 12sp at h6. Block and inline code share one 9sp monospace style. Tables are
    // drawn with MarkdownTable using the typography's text style.
    Markdown(
        content = content,
        colors = markdownColor(text = textColor),
        typography = markdownTypography(
            h1 = MaterialTheme.typography.headlineSmall,
            h2 = MaterialTheme.typography.headlineSmall.copy(fontSize = 20.sp),
            h3 = MaterialTheme.typography.headlineSmall.copy(fontSize = 18.sp),
            h4 = MaterialTheme.typography.headlineSmall.copy(fontSize = 16.sp),
            h5 = MaterialTheme.typography.headlineSmall.copy(fontSize = 14.sp),
            h6 = MaterialTheme.typography.headlineSmall.copy(fontSize = 12.sp),
            code = MaterialTheme.typography.bodySmall.copy(
                fontSize = 9.sp,
                fontFamily = FontFamily.Monospace
            ),
            inlineCode = MaterialTheme.typography.bodySmall.copy(
                fontSize = 9.sp,
                fontFamily = FontFamily.Monospace
            )
        ),
        modifier = modifier,
        // Custom rendering for one markdown component
        components = markdownComponents(
            table = { MarkdownTable(it.content, it.node, style = it.typography.text) }
        ),
    )
}
