/*
 * Colours one web link blue and underlines it, and returns the plain text when no link appears.
 */
package club.telsatec.composeutils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

@Composable
fun textWithLinks(string: String): AnnotatedString {
    var start = string.indexOf("http://")
    if (start == -1) start = string.indexOf("https://")
    if (start != -1) {
        return buildAnnotatedString {
            // The link runs to the next space or to the end of the string, so trailing punctuation
            // is included.
            var end = string.indexOf(' ', start)
            if (end == -1) end = string.length
            append(string)

            addStyle(
                SpanStyle(
                    color = Color(0xff64b5f6),
                    textDecoration = TextDecoration.Underline
                ), start, end
            )
        }
    }
    return AnnotatedString(string)
}
