/*
 * Renders HTML inside Compose by wrapping Android views with AndroidView. Markup goes either to a
 * WebView with JavaScript enabled, or to a TextView as styled text converted by HtmlCompat. A file
 * on disk is read whole and handed to the WebView path. Each view is built once in factory, and
 * its content is set in update.
 */
package club.telsatec.composeutils.webpage

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import java.io.File

/**
 * Base and history URLs are null, so relative links in htmlData have no base to resolve against.
 * The default WebViewClient makes clicked links load inside this WebView.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun GcHtmlView(
    htmlData: String,
    modifier: Modifier = Modifier
) {
    // Content is loaded in update, which runs after factory and again for each new htmlData.
    AndroidView(
        factory = { context ->
            val webView = WebView(context)
            webView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            webView.webViewClient = WebViewClient()
            // enable javascript
            webView.settings.javaScriptEnabled = true
            webView
        },
        modifier = modifier,
        update = { webView ->
            webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
        }
    )
}

/**
 * FROM_HTML_MODE_LEGACY separates block-level elements such as paragraphs with blank lines.
 */
@Composable
fun GcHtmlText(
    htmlText: String,
    modifier: Modifier = Modifier,
    ) {
    // As in GcHtmlView, htmlText is applied in update, so a new htmlText is shown.
    AndroidView(
        factory = { context ->
            val textView = TextView(context)
            textView
        },
        modifier = modifier,
        update = { textView ->
            @Suppress("DEPRECATION")
            textView.text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        },
    )
}

@Composable
fun GcHtmlFile(
    htmlFolder: String,
    htmlFilename: String,
    modifier: Modifier = Modifier
) {
    // The file is read during composition, again on each recomposition, and a missing or
    // unreadable file throws there.
    val file = File(htmlFolder, htmlFilename)
    // The bytes are decoded as UTF-8, matching the encoding that GcHtmlView passes to
    // loadDataWithBaseURL.
    val htmlData = String(file.readBytes(), Charsets.UTF_8)

    GcHtmlView(
        htmlData = htmlData,
        modifier = modifier
    )
}
