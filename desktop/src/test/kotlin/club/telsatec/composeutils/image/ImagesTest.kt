/*
 * Tests for the image composables: GcImage from files, resources, bitmaps, URLs and downloads,
 * plus GcIcon, GcAsyncImage and the full-image carousel. A JDK HttpServer on a loopback port
 * serves 8 × 8 single-colour PNGs for green.png and yellow.png and answers 404 for any other path.
 * It starts before each test and stops after it. Colours are checked at the centre pixel of a node
 * found by content description, polling for up to 10 seconds because images load asynchronously.
 */
package club.telsatec.composeutils.image

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.unit.dp
import club.telsatec.composeutils.Res
import club.telsatec.composeutils.telsatec_icon
import club.telsatec.composeutils.textAsBitmap
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import kotlin.math.abs

class ImagesTest {
    @get:Rule
    val rule = createComposeRule()

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Port 0 gives a free port, which is read back each time base is built.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val base get() = "http://127.0.0.1:${server.address.port}/"

    @Before
    fun serve() {
        server.createContext("/") { exchange ->
            val name = exchange.requestURI.path.removePrefix("/")
            val body = when (name) { "green.png" -> png(0xFF00C000.toInt()); "yellow.png" -> png(0xFFFFFF00.toInt()); else -> null }
            // A length of -1 sends no body with the 404. For a 200 the length is the PNG's byte
            // count.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { if (body != null) it.write(body) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Encodes an 8 × 8 image filled with one ARGB colour as PNG bytes.
     */
    private fun png(argb: Int): ByteArray {
        val image = BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB)
        for (x in 0 until 8) for (y in 0 until 8) image.setRGB(x, y, argb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun centre(description: String) =
        rule.onNodeWithContentDescription(description).captureToImage().toPixelMap().let { it[it.width / 2, it.height / 2] }

    /**
     * Sums the channel differences and accepts under 0.1, so slightly shifted colours still match.
     * For example, red (1, 0, 0) against (0.97, 0.02, 0) sums to 0.05 and passes.
     */
    private fun near(expected: Color, actual: Color) =
        abs(expected.red - actual.red) + abs(expected.green - actual.green) + abs(expected.blue - actual.blue) < 0.1f

    /**
     * Polls until the centre pixel matches, and fails after 10 000 ms.
     */
    private fun waitForColour(description: String, colour: Color) =
        rule.waitUntil(10_000) { near(colour, centre(description)) }

    @Test
    fun gcImageShowsEachSourceAndCallsOnClick() {
        val red = File(tmp.root, "red.png").apply { writeBytes(png(0xFFFF0000.toInt())) }
        var clicks = 0
        var downloads = 0
        var updates = 0
        // Sets the image base URL to this server. The "download" image below expects yellow.png to
        // be fetched from here.
        gCsetImagesBaseUrl(base)
        rule.setContent {
            Column {
                GcImage(Modifier, size = 40.dp, contentDescription = "file", imageFile = red.absolutePath)
                GcImage(Modifier, size = 40.dp, contentDescription = "res", imageResourceRes = Res.drawable.telsatec_icon, onClick = { clicks++ })
                GcImage(Modifier, size = 40.dp, contentDescription = "bitmap", imageBitmap = textAsBitmap("b", textColor = 0xFF000000.toInt()))
                GcImage(Modifier, size = 40.dp, contentDescription = "url", imageFromUrl = base + "green.png", onUpdate = { updates++ })
                // missing.png gets a 404, so the error image is shown instead: the icon resource,
                // checked by its colour.
                GcImage(Modifier, size = 40.dp, contentDescription = "url error", imageFromUrl = base + "missing.png", errorImage = Res.drawable.telsatec_icon)
                // yellow.png does not exist in the folder at the start, so needsDownload is
                // expected to run and the image to end up yellow.
                GcImage(Modifier, size = 40.dp, contentDescription = "download", imageFile = "yellow.png", folder = tmp.root.absolutePath, needsDownload = { downloads++ })
            }
        }
        waitForColour("file", Color.Red)
        waitForColour("res", Color(0xFF1E88E5))
        waitForColour("bitmap", Color(0xFFE0E0E0))
        waitForColour("url", Color(0xFF00C000))
        waitForColour("url error", Color(0xFF1E88E5))
        waitForColour("download", Color.Yellow)
        // Each callback only needs to have run at least once.
        assertTrue(updates > 0 && downloads > 0)
        rule.onNodeWithContentDescription("res").performClick()
        // Only the "res" image has an onClick, and one click must count once.
        assertEquals(1, clicks)
    }

    @Test
    fun gcIconShowsItsImageAndReportsClicks() {
        var clicks = 0
        rule.setContent { GcIcon(imageResourceRes = Res.drawable.telsatec_icon, contentDescription = "icon", size = 48.dp) { clicks++ } }
        waitForColour("icon", Color(0xFF1E88E5))
        rule.onNodeWithContentDescription("icon").performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun asyncImageReportsSuccessAndError() {
        var success = 0
        var errors = 0
        rule.setContent {
            Column {
                GcAsyncImage(base + "green.png", Modifier.size(20.dp), onSuccess = { success++ })
                GcAsyncImage(base + "missing.png", Modifier.size(20.dp), contentDescription = "missing", errorImage = Res.drawable.telsatec_icon, onError = { errors++ })
            }
        }
        // Waits until each callback has fired exactly once: success for the served PNG, error for
        // the 404.
        rule.waitUntil(10_000) { success == 1 && errors == 1 }
        waitForColour("missing", Color(0xFF1E88E5))
    }

    @Test
    fun carouselPagesForwardAndBackAndCloses() {
        var closed = false
        rule.setContent {
            Box(Modifier.size(400.dp)) {
                // Starts on "word B", the second of three entries, so the counter reads 2 / 3. The
                // null arguments are positional.
                GcFullImageCarousel("word B", 0, null, null, arrayOf("word A", "word B", "word C"), null, null) { closed = true }
            }
        }
        rule.onNodeWithText("2 / 3").assertExists()
        // A left swipe moves forward to 3 / 3. Two right swipes then step back through 2 to 1 / 3.
        rule.onRoot().performTouchInput { swipeLeft() }
        rule.onNodeWithText("3 / 3").assertExists()
        rule.onRoot().performTouchInput { swipeRight() }
        rule.onRoot().performTouchInput { swipeRight() }
        rule.onNodeWithText("1 / 3").assertExists()
        // Clicks 48 dp in from the top-right corner of the root, where the close control is
        // expected.
        rule.onRoot().performTouchInput { click(androidx.compose.ui.geometry.Offset(width - 48.dp.toPx(), 48.dp.toPx())) }
        assertTrue(closed)
    }

    @Test
    fun gcImageClickOpensTheCarouselWhichKeysPageAndClose() {
        // Clicking the node showing "A" opens the carousel on the first of the two files. The
        // Right arrow moves to the second, and Escape closes it, so the counter disappears.
        rule.setContent { GcImage(Modifier, size = 40.dp, imageFile = "word A", files = arrayOf("word A", "word B"), fullImageOnClick = true) }
        rule.onNodeWithText("A").performClick()
        rule.onNodeWithText("1 / 2").performKeyInput { pressKey(Key.DirectionRight) }
        rule.onNodeWithText("2 / 2").performKeyInput { pressKey(Key.Escape) }
        rule.onNodeWithText("2 / 2").assertDoesNotExist()
    }
}
