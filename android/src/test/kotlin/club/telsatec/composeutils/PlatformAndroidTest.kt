/*
 * Robolectric tests for platform helpers on Android: text drawn onto a bitmap, the back handler,
 * fold detection, the platform HTTP client against a local server, and a painter resource read
 * from the assets. The window-layout publisher is the outer rule of a chain around the compose
 * rule, so it is set up before the compose rule's activity starts and is torn down after it.
 */
package club.telsatec.composeutils

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.unit.dp
import androidx.window.layout.FoldingFeature
import androidx.window.testing.layout.FoldingFeature
import androidx.window.testing.layout.TestWindowLayoutInfo
import androidx.window.testing.layout.WindowLayoutInfoPublisherRule
import com.sun.net.httpserver.HttpServer
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.net.InetSocketAddress
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlatformAndroidTest {
    private val publisher = WindowLayoutInfoPublisherRule()
    /**
     * Not annotated as a rule itself; it runs only through chain.
     */
    val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(publisher).around(rule)

    @Test
    fun textAsBitmapDrawsTheTextOnA300By200Bitmap() {
        val image = textAsBitmap("word", textColor = android.graphics.Color.BLACK).toImageBitmap()
        assertEquals(300 to 200, image.width to image.height)
        val pixels = image.toPixelMap()
        val background = pixels[0, 0]
        // Passes if any pixel of the 300 by 200 bitmap differs from the corner pixel taken as
        // background, meaning something was drawn.
        assertTrue((0 until 300).any { x -> (0 until 200).any { y -> pixels[x, y] != background } })
    }

    @Test
    fun backHandlerCallsOnBackOnlyWhileEnabled() {
        var backs = 0
        var enabled by mutableStateOf(true)
        rule.setContent { BackHandler(enabled) { backs++ } }
        // Presses back through the activity's dispatcher on the UI thread, as a system back would.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        assertEquals(1, backs)
        enabled = false
        // Lets the recomposition with enabled = false apply before the second press, which must
        // leave the count at 1.
        rule.waitForIdle()
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        assertEquals(1, backs)
    }

    @Test
    fun isDeviceUnfoldedFollowsTheFoldState() {
        var unfolded: Boolean? = null
        rule.setContent { unfolded = isDeviceUnfolded() }
        // A FLAT fold feature makes isDeviceUnfolded() true; the HALF_OPENED one below makes it
        // false.
        publisher.overrideWindowLayoutInfo(TestWindowLayoutInfo(listOf(FoldingFeature(rule.activity, state = FoldingFeature.State.FLAT))))
        rule.waitForIdle()
        assertEquals(true, unfolded)
        publisher.overrideWindowLayoutInfo(TestWindowLayoutInfo(listOf(FoldingFeature(rule.activity, state = FoldingFeature.State.HALF_OPENED))))
        rule.waitForIdle()
        assertEquals(false, unfolded)
    }

    @Test
    fun httpClientFetchesFromALocalServer() {
        // Port 0 lets the system pick a free port, read back through server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/hello") { exchange ->
            val body = "hi there".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val text = runBlocking {
                // use closes the client after its single request.
                createPlatformHttpClient().use { it.get("http://127.0.0.1:${server.address.port}/hello").bodyAsText() }
            }
            assertEquals("hi there", text)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun painterResourcePaintsThePlaceholderIconFromTheAssets() {
        rule.setContent {
            Image(platformPainterResource(Res.drawable.telsatec_icon), "icon", Modifier.size(96.dp))
        }
        rule.waitForIdle()
        val pixels = rule.onNodeWithContentDescription("icon").captureToImage().toPixelMap()
        // The centre pixel must be within a summed channel difference of 0.1 from the expected
        // blue.
        val centre = pixels[pixels.width / 2, pixels.height / 2]
        val blue = Color(0xFF1E88E5)
        assertTrue("$centre", abs(centre.red - blue.red) + abs(centre.green - blue.green) + abs(centre.blue - blue.blue) < 0.1f)
    }
}
