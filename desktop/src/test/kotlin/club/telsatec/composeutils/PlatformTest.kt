/*
 * Tests for the desktop platform layer: text drawn to a bitmap, the HTTP client, compose resources
 * read by path and collected by name, and placeholder painters. The HTTP test serves one path from
 * a JDK HttpServer on a loopback port picked by the system, and stops the server in finally even
 * when the request fails.
 */
package club.telsatec.composeutils

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.unit.dp
import com.sun.net.httpserver.HttpServer
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import java.net.InetSocketAddress

class PlatformTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun textAsBitmapDrawsTheTextOnA300By200Bitmap() {
        val image = textAsBitmap("word", textColor = 0xFF000000.toInt()).toImageBitmap()
        // The bitmap size is expected to be a fixed 300 × 200, whatever the text.
        assertEquals(300 to 200, image.width to image.height)
        val pixels = image.toPixelMap()
        val background = pixels[0, 0]
        // Any pixel that differs from the corner pixel counts as drawn text.
        assertTrue((0 until 300).any { x -> (0 until 200).any { y -> pixels[x, y] != background } })
    }

    @Test
    fun httpClientFetchesFromALocalServer() {
        // Port 0 lets the system choose a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/hello") { exchange ->
            val body = "hi there".toByteArray()
            // The declared length equals the exact byte count, so the client reads the whole body.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val text = runBlocking {
                createPlatformHttpClient().use { it.get("http://127.0.0.1:${server.address.port}/hello").bodyAsText() }
            }
            assertEquals("hi there", text)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun composeResourcesAreReadByPathAndCollectedByName() {
        val path = "drawable/telsatec_icon.png"
        // The relative path resolves against the test's working directory.
        val file = java.io.File("../002_club/src/main/resources/composeResources/club.telsatec.composeutils/$path")
        assertTrue(runBlocking { Res.readBytes(path) }.contentEquals(file.readBytes()))
        assertTrue(Res.getUri(path).endsWith("composeResources/club.telsatec.composeutils/$path"))
        // The number of drawable resources is fixed here, so adding or removing a drawable changes
        // this test.
        assertEquals(54, Res.allDrawableResources.size)
        assertEquals(Res.drawable.telsatec_icon, Res.allDrawableResources["telsatec_icon"])
    }

    @Test
    fun painterResourcePaintsThePlaceholders() {
        val placeholders = mapOf(
            Res.drawable.telsatec_icon to Color(0xFF1E88E5), Res.drawable.search_24px to Color(0xFF455A64),
            Res.drawable.telsatec_help to Color(0xFF6A1B9A), Res.drawable.telsatec_profile to Color(0xFF00838F),
        )
        rule.setContent {
            // Each colour also serves as its image's content description, so every image can be
            // found by it.
            Column { for ((res, colour) in placeholders) Image(platformPainterResource(res), "$colour", Modifier.size(96.dp)) }
        }
        rule.waitForIdle()
        for (colour in placeholders.values) {
            val pixels = rule.onNodeWithContentDescription("$colour").captureToImage().toPixelMap()
            // Each image's centre pixel must equal the colour its placeholder is expected to
            // paint.
            assertEquals(colour, pixels[pixels.width / 2, pixels.height / 2])
        }
    }
}
