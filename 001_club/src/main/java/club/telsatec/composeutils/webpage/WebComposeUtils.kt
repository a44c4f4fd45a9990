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
                settings.javaScriptEnabled = true
            }
        }, modifier = modifier,
        update = { view ->
            // Content loads here, after the view is created and again for each new htmlData.
            Timber.v("html = $htmlData")
            view.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
        })
}

@Composable
fun GcHtmlText(htmlText: String, modifier: Modifier = Modifier) {
    AndroidView(factory = {
            context -> TextView(context)
        }, modifier = modifier,
        update = { view ->
            // LEGACY mode separates block elements with two newlines.
            view.text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    )
}

@Composable
fun GcHtmlFile(htmlFolder: String, htmlFilename: String, modifier: Modifier = Modifier) {
    val htmlFile = File(htmlFolder, htmlFilename)
    // The file is read on every composition and decoded with the platform default charset.
    val htmlData = String(htmlFile.readBytes())
    return GcHtmlView(htmlData = htmlData, modifier = modifier)
}
