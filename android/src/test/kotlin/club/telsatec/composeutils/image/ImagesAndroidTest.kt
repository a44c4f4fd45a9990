/*
 * Robolectric tests of the image helpers against files on disk and a local HTTP server. They cover
 * the full-image activity and its paging, a clickable GcImage opening the viewer, the popup
 * storing a bitmap, drawing a drawable id, gCgetBitmap, TelsatecUtilsNetwork.getFile and
 * gCnewImageLoader. The server starts before each test and stops after it, and activities come
 * from ActivityScenario, whose compose content the empty compose rule finds.
 */
package club.telsatec.composeutils.image

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import club.telsatec.R
import club.telsatec.composeutils.Res
import club.telsatec.composeutils.telsatec_darkicon
import club.telsatec.composeutils.image.network.TelsatecUtilsNetwork
import club.telsatec.utils.GcBaseActivity
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagesAndroidTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Bound to port 0 so a free port is chosen; base reads the actual port each time it is used.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val base get() = "http://127.0.0.1:${server.address.port}/"

    @Before
    fun serve() {
        server.createContext("/") { exchange ->
            val body = if (exchange.requestURI.path == "/green.png") png(0xFF00C000.toInt()) else null
            // Only /green.png is served, as an 8 by 8 PNG of one colour; any other path gets 404
            // with -1, which tells HttpServer no body follows.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { if (body != null) it.write(body) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Fills an 8 by 8 bitmap with one ARGB colour and encodes it as lossless PNG, so decoded
     * pixels come back with exactly that colour.
     */
    private fun png(argb: Int): ByteArray {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(argb) }
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    /**
     * Two colours count as equal when the summed red, green and blue differences are under 0.1.
     */
    private fun near(expected: Color, actual: Color) =
        abs(expected.red - actual.red) + abs(expected.green - actual.green) + abs(expected.blue - actual.blue) < 0.1f

    /**
     * Captures the node with this content description and retries for up to 10 s until its centre
     * pixel is near colour, since the image may not be drawn on the first frame.
     */
    private fun waitForColour(description: String, colour: Color) = rule.waitUntil(10_000) {
        near(colour, rule.onNodeWithContentDescription(description).captureToImage().toPixelMap().let { it[it.width / 2, it.height / 2] })
    }

    @Test
    fun fullImageStartsTheActivityWhoseViewerPagesAndCloses() {
        File(app.filesDir, "pics").mkdirs()
        File(app.filesDir, "pics/red.png").writeBytes(png(0xFFFF0000.toInt()))
        File(app.filesDir, "pics/green.png").writeBytes(png(0xFF00C000.toInt()))
        // The viewer is asked to start on green.png within the list red.png, green.png; the call
        // only starts an activity, which the shadow application records, and stores the folder in
        // TelsatecFullImageActivity.thisFolder.
        gCfullImage(app, imageFile = "green.png", folder = "pics", files = arrayOf("red.png", "green.png"))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(TelsatecFullImageActivity::class.java.name, intent.component!!.className)
        assertEquals("pics", TelsatecFullImageActivity.thisFolder)
        ActivityScenario.launch<TelsatecFullImageActivity>(intent).use { scenario ->
            waitForColour("green.png", Color(0xFF00C000))
            // Scrolling left from green.png, the second entry, shows red.png, the first.
            rule.onNodeWithContentDescription("Scroll left").performClick()
            waitForColour("red.png", Color.Red)
            rule.onNodeWithContentDescription("Close").performClick()
            scenario.onActivity {
                assertTrue(it.isFinishing)
                // After Close the activity is finishing and is still the one
                // GcBaseActivity.currentActivity holds.
                assertEquals(it, GcBaseActivity.currentActivity)
            }
        }
    }

    @Test
    fun aClickedImageOpensTheViewerOnItsFileAndAResourceAsABitmap() {
        val folder = File(app.cacheDir, "thumbs").apply { mkdirs() }
        File(folder, "red.png").writeBytes(png(0xFFFF0000.toInt()))
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity {
                // With fullImageOnClick set, a click starts the viewer on red.png from this
                // folder.
                it.setContent { GcImage(Modifier.size(40.dp), contentDescription = "thumb", imageFile = "red.png", folder = folder.path, fullImageOnClick = true) }
            }
            rule.onNodeWithContentDescription("thumb").performClick()
            rule.waitForIdle()
            ActivityScenario.launch<TelsatecFullImageActivity>(shadowOf(app).nextStartedActivity).use { waitForColour("red.png", Color.Red) }
            // Composing the popup with a resource stores its bitmap in
            // TelsatecFullImageActivity.thisImageBitmap, which is read after the scenario closes;
            // its centre must be near the dark colour.
            scenario.onActivity { it.setContent { GcFullImagePopup(imageResourceRes = Res.drawable.telsatec_darkicon) {} } }
            rule.waitForIdle()
        }
        val bitmap = TelsatecFullImageActivity.thisImageBitmap!!
        assertTrue(near(Color(0xFF0D1B3E), Color(bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))))
    }

    @Test
    fun gcImageDrawsAnAndroidDrawableId() {
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent { GcImage(Modifier.size(40.dp), contentDescription = "id", imageResource = R.drawable.telsatec_icon) }
            }
            waitForColour("id", Color(0xFF1E88E5))
        }
    }

    @Test
    fun getBitmapDrawsAWordAndReadsAFile() {
        File(app.filesDir, "red.png").writeBytes(png(0xFFFF0000.toInt()))
        var word: Bitmap? = null
        var file: Bitmap? = null
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent {
                    // Given "word Hi" the result must be a 300 by 200 bitmap; given a file name
                    // and folder it must be the decoded file.
                    word = gCgetBitmap(imageFile = "word Hi")
                    file = gCgetBitmap(imageFile = "red.png", folder = app.filesDir.path)
                }
            }
            rule.waitForIdle()
        }
        assertEquals(300 to 200, word!!.width to word!!.height)
        // (4, 4) lies in the middle of the 8 by 8 PNG and must be exactly opaque red.
        assertEquals(0xFFFF0000.toInt(), file!!.getPixel(4, 4))
    }

    @Test
    fun getFileStoresTheServedBytesInTheCacheFolderAndReportsErrors() {
        gCsetImagesBaseUrl(base)
        gCSetGcFolder(app.filesDir.absolutePath)
        var stored: ByteArray? = null
        var error: Int? = null
        // The success callback receives the downloaded bytes, and the error callback receives the
        // HTTP status.
        TelsatecUtilsNetwork.getFile(app, "green.png", forceOption = true) { _, bytes -> stored = bytes }
        TelsatecUtilsNetwork.getFile(app, "none.png", forceOption = true, onError = { error = it }) { _, _ -> }
        val deadline = System.currentTimeMillis() + 10_000
        while ((stored == null || error == null) && System.currentTimeMillis() < deadline) {
            // Idles Robolectric's main looper so work posted there runs, and polls until both
            // callbacks have fired or 10 s pass.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(404, error)
        // The bytes handed to the callback must equal the file written under gCcacheFolder with
        // the requested name.
        assertTrue(File(gCcacheFolder, "green.png").readBytes().contentEquals(stored))
    }

    @Test
    fun newImageLoaderLoadsWithAContextAndRefusesWithout() {
        val result = runBlocking { gCnewImageLoader(app).execute(ImageRequest.Builder(app).data(base + "green.png").build()) }
        assertTrue(result is SuccessResult)
        assertTrue(runCatching { gCnewImageLoader(null) }.exceptionOrNull() is IllegalArgumentException)
    }
}
