/*
 * Supplies reusable Markdown table renderers for the Markdown Compose library. The table renderer
 * takes content, node and table typography from the component model and hands in the header and
 * row renderers defined here. As a result, table headers and rows are drawn through renderers that
 * cap text at 10 lines and clip any overflow instead of ellipsizing it.
 */
package club.telsatec.composeutils

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.mikepenz.markdown.compose.components.MarkdownComponentModel
import com.mikepenz.markdown.compose.elements.MarkdownTable
import com.mikepenz.markdown.compose.elements.MarkdownTableHeader
import com.mikepenz.markdown.compose.elements.MarkdownTableRow
import org.intellij.markdown.ast.ASTNode

internal object `ComposableSingletons$GcMarkdownKt` {
    // Table header cell renderer, limited to 10 clipped lines
    internal val tableHeader: @Composable (String, ASTNode, Dp, TextStyle) -> Unit =
        { content, node, tableWidth, style ->
            MarkdownTableHeader(
                content,
                node,
                tableWidth,
                style,
                maxLines = 10,
                overflow = TextOverflow.Clip
            )
        }

    // Table row renderer, limited to 10 clipped lines
    internal val tableRow: @Composable (String, ASTNode, Dp, TextStyle) -> Unit =
        { content, node, tableWidth, style ->
            MarkdownTableRow(
                content,
                node,
                tableWidth,
                style,
                maxLines = 10,
                overflow = TextOverflow.Clip
            )
        }

    /**
     * Text style comes only from model.typography.table, and the header and row blocks are passed
     * explicitly so both use the 10-line clipped renderers above.
     */
    internal val table: @Composable (MarkdownComponentModel) -> Unit = { model ->
        MarkdownTable(
            model.content,
            model.node,
            model.typography.table,
            headerBlock = tableHeader,
            rowBlock = tableRow
        )
    }
}
