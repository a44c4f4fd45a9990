/*
 * Shows a placeholder screen that hands a URL to the platform's URI handler, usually the default
 * browser, instead of showing the page in the app. The composable picks colours from the
 * forced-theme flags or the system colours, opens the URL in a keyed effect, and draws a header
 * row with an optional close glyph and a title above a centred message naming the URL. Leaving the
 * screen is up to the caller through onBackClick.
 */
package club.telsatec.composeutils.webpage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import club.telsatec.composeutils.sysBackgroundColor
import club.telsatec.composeutils.sysForegroundColor

@Composable
fun GcWebPageScreen(
    url: String,
    modifier: Modifier = Modifier,
    onlyShowWhenLoaded: Boolean = false,
    closeIcon: Boolean = true,
    backIcon: Boolean = false,
    forceLightTheme: Boolean = false,
    forceDarkTheme: Boolean = false,
    title: String = "",
    onBackClick: () -> Unit,
) {
    // forceDarkTheme is checked first, so when both force flags are true the dark palette wins;
    // with neither set, the system colour functions decide.
    val tint = if (forceDarkTheme) Color.White else
        if (forceLightTheme) Color.Black else
        sysForegroundColor()
    val backGroundColor = if (forceDarkTheme) Color.Black else
        if (forceLightTheme) Color.White else
        sysBackgroundColor()

    val uriHandler = LocalUriHandler.current
    // Keyed on url, so the browser opens once when the screen enters composition and again only if
    // url changes, not on every recomposition.
    LaunchedEffect(url) {
        // Failures from openUri, such as no app being able to handle the URL, are caught and
        // printed so the screen still shows.
        try{
            uriHandler.openUri(url)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    Box(
        modifier = modifier
            .background(backGroundColor)
            .fillMaxSize()
    ) {
        // safeContentPadding keeps the header and message clear of system bars and cutouts before
        // the extra 16 dp inset.
        Column(modifier = Modifier
            .safeContentPadding()
            .padding(16.dp)) {
            Row{
                // Either flag shows the same ✕ glyph, and tapping it calls onBackClick.
                if (closeIcon || backIcon) {
                    Text(
                        text = "✕",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .clickable { onBackClick() },
                        color = tint,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Text(
                    text = title,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 16.dp),
                    color = tint,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            // Takes the space left under the header so the message sits centred in it.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "Opening URL in default browser:\n$url",
                    color = tint,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
