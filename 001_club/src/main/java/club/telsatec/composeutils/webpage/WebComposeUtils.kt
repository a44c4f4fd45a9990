/*
 * Wraps Android views in Compose to show HTML: GcHtmlFile reads a file into a string and passes it
 * to GcHtmlView, which renders it in a WebView, while GcHtmlText renders markup as styled text in
 * a TextView.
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
import timber.log.Timber

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun GcHtmlView(htmlData: String, modifier: Modifier = Modifier) {
    // a composable function which shows the given HTML in a WebView with JavaScript enabled
    AndroidView(factory = {
            context -> WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                // A plain WebViewClient keeps clicked links loading inside this WebView.
                webViewClient = WebViewClient()
                // Content loads only when the view is created; update just logs, so new htmlData
                // does not reload the page.
                loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
                settings.javaScriptEnabled = true
            }
        }, modifier = modifier,
        update = { view ->
            Timber.v("html = $htmlData")
        })
}

@Composable
fun GcHtmlText(htmlText: String, modifier: Modifier = Modifier) {
    AndroidView(factory = {
            context -> TextView(context).apply {
                // LEGACY mode separates block elements with two newlines.
                this.text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }, modifier = modifier
    )
}

@Composable
fun GcHtmlFile(htmlFolder: String, htmlFilename: String, modifier: Modifier = Modifier) {
    val htmlFile = File(htmlFolder, htmlFilename)
    // The file is read on every composition and decoded with the platform default charset.
    val htmlData = String(htmlFile.readBytes())
    return GcHtmlView(htmlData = htmlData, modifier = modifier)
}
