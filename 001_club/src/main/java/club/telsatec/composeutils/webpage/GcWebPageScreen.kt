/*
 * Shows a web page full-screen inside Compose, under a header row with an optional exit icon and a
 * bold title. One WebView is built through AndroidView. It loads the URL once in its factory and
 * is stored in remembered state so that handleBack can reach it. Both the system back gesture and
 * the header icon go through handleBack, which steps back through the page history before calling
 * onBackClick. A remembered loaded flag, set by the WebViewClient, can keep the page invisible
 * until its first load finishes.
 */
package club.telsatec.composeutils.webpage

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import club.telsatec.R
import club.telsatec.composeutils.sysBackgroundColor
import club.telsatec.composeutils.sysForegroundColor

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun GcWebPageScreen(
    url: String,
    modifier: Modifier = Modifier,
    onlyShowWhenLoaded: Boolean = false,
    closeIcon: Boolean = true,
    backIcon:Boolean = false,
    forceLightTheme: Boolean = false,
    forceDarkTheme:Boolean = false,
    title: String = "",
    onBackClick: () -> Unit,
) {
    // Forced dark wins over forced light when both flags are set; with neither set, colors follow
    // the system helpers. For example, forceDarkTheme=true with forceLightTheme=true gives a white
    // tint on black.
    val tint = if (forceDarkTheme ) Color.White else if (forceLightTheme) Color.Black else sysForegroundColor()
    val backGroundColor = if (forceDarkTheme ) Color.Black else if (forceLightTheme) Color.White else sysBackgroundColor()
    // The WebView takes its background as an ARGB int; with no forced theme it is transparent, so
    // the Compose background behind it shows through.
    val xmlBackgroundColor = if (forceDarkTheme ) Color.Black.toArgb() else if (forceLightTheme) Color.White.toArgb() else Color.Transparent.toArgb()
    // Stays null until the AndroidView factory runs; while null, handleBack goes straight to
    // onBackClick.
    val webView = remember { mutableStateOf<WebView?>(null) }
    val isPageLoaded = remember { mutableStateOf(false) }
    // Always enabled, so system back never leaves the screen directly and always goes through
    // handleBack first.
    BackHandler(enabled = true) { handleBack(onBackClick, webView) }

    Box(modifier = modifier
        .background(backGroundColor)
        .fillMaxSize()) {
        Column(modifier = Modifier.safeContentPadding()) {
            Row() {
                // closeIcon takes precedence: with both closeIcon and backIcon true the close
                // image is drawn, and the back arrow appears only when closeIcon is false and
                // backIcon is true.
                val icon = if (closeIcon) { R.drawable.telsatec_close_white_x } else { R.drawable.telsatec_backarrow }
                // The icon is only shown when either a close icon or a back icon is requested
                if (closeIcon || backIcon){
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = "Exit",
                        modifier = Modifier.align(Alignment.CenterVertically)
                            .size(32.dp)
                            .clickable { handleBack(onBackClick, webView) },
                        tint = tint
                    )
                }
                Text(
                    title,
                    modifier = Modifier.align(Alignment.CenterVertically)
                        .padding(horizontal = 16.dp),
                    color = tint,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            // With onlyShowWhenLoaded the view fills the space and is drawn at alpha 0 until the
            // first onPageFinished, then at 1; otherwise no size or alpha is applied here.
            val modifier2: Modifier =
                if (onlyShowWhenLoaded)
                    Modifier.fillMaxSize().alpha(if (isPageLoaded.value) 1f else 0f)
                else
                    Modifier
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        this.setBackgroundColor(xmlBackgroundColor)
                        this.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // Marks the page as loaded once loading has finished
                        this.webViewClient = object : WebViewClient() {
                            override fun onPageFinished(view: WebView?, url: String?) {
                                super.onPageFinished(view, url)
                                // Only ever set to true, so later navigations inside the page do
                                // not hide it again.
                                isPageLoaded.value = true
                            }
                        }
                        this.settings.apply {
                            javaScriptEnabled = true
                            domStorageEnabled = true
                        }
                        setLayerType(View.LAYER_TYPE_HARDWARE, null)
                        // The URL is loaded only here and update does nothing, so a later change
                        // to the url argument does not reload the page.
                        loadUrl(url)
                        // Publishing the view lets both the back handler and the header icon query
                        // its history.
                        webView.value = this
                    }
                },
                modifier = modifier2,
                update = { }
            )
        }
    }
}

// Navigates back inside the web view if possible, otherwise leaves the screen
private fun handleBack(onBackClick: () -> Unit, webView: MutableState<WebView?>) {
    // Null-safe: before the view exists the check is false and onBackClick runs.
    if (webView.value?.canGoBack() == true) {
        webView.value?.goBack()
    } else {
        onBackClick()
    }
}
