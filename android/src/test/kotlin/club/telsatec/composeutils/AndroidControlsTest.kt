/*
 * Robolectric tests, run with native graphics so captured Compose pixels are real, for the
 * Android-only controls. A rendered QR code is read back with zxing, and the scanner is fed a
 * decode result through its own handler and then removed. A Coil 2 image reports success and
 * failure against a local HTTP server, asset and drawable files are written to disk, and a bitmap
 * is inverted. The Coil test changes the global gCimageDiskCacheEnabled and puts it back in
 * finally.
 */
package club.telsatec.composeutils

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import club.telsatec.R
import club.telsatec.composeutils.image.gCimageDiskCacheEnabled
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AndroidControlsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val tmp = TemporaryFolder()

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Runs zxing's multi-format reader on an ARGB pixel array binarised with HybridBinarizer;
     * zxing throws NotFoundException rather than returning null when no code is found, so callers
     * wrap it where a miss is expected.
     */
    private fun decode(width: Int, height: Int, pixels: IntArray): Result =
        MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels))))

    @Test
    fun qrCodeViewShowsACodeThatDecodesBackToItsData() {
        rule.setContent { QrCodeView("telsatec composeutils", Modifier.size(200.dp).testTag("qr")) }
        // Drawing may take more than one frame, so the capture and decode are retried for up to 10
        // s until the decoded text matches; a thrown decode counts as not yet.
        rule.waitUntil(10_000) {
            val map = rule.onNodeWithTag("qr").captureToImage().toPixelMap()
            // Each index maps to x = it % width and y = it / width, so with a width of 200 index
            // 405 is (5, 2); a red channel under 0.5 becomes opaque black and anything else -1,
            // which is opaque white.
            val pixels = IntArray(map.width * map.height) { if (map[it % map.width, it / map.width].red < 0.5f) 0xFF000000.toInt() else -1 }
            runCatching { decode(map.width, map.height, pixels).text }.getOrNull() == "telsatec composeutils"
        }
    }

    @Test
    fun scannerHandsADecodedTextToProcessResult() {
        // The scanner needs the camera permission and at least one camera, so a back-facing camera
        // with id 0 is registered with Robolectric's camera shadow.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val results = mutableListOf<String>()
        var shown by mutableStateOf(true)
        rule.setContent { if (shown) GcQrCodeScanner(Modifier.fillMaxSize()) { results += it } }
        rule.waitForIdle()
        // Finds the CompoundBarcodeView hosted by the composable; the cast fails the test if the
        // window has none.
        val scanner = findView(rule.activity.window.decorView) as CompoundBarcodeView
        assertTrue(scanner.barcodeView is TopBarcodeView)
        // A code as the camera would see it, decoded by zxing, reaches the scanner's own callback.
        val bits = QRCodeWriter().encode("scanned text", BarcodeFormat.QR_CODE, 120, 120)
        val pixels = IntArray(120 * 120) { if (bits[it % 120, it / 120]) 0xFF000000.toInt() else -1 }
        val decoded = BarcodeResult(decode(120, 120, pixels), null)
        // BarcodeView's private resultHandler is read by reflection, and the decode-succeeded
        // message is dispatched to it synchronously on the UI thread, so the callback has already
        // run by the next assertion.
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(scanner.barcodeView) as android.os.Handler
        rule.runOnUiThread { handler.dispatchMessage(Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded, decoded)) }
        assertEquals(listOf("scanned text"), results)
        // Leaving the composition closes the camera.
        assertTrue(scanner.barcodeView.cameraInstance != null)
        shown = false
        rule.waitForIdle()
        assertEquals(null, scanner.barcodeView.cameraInstance)
    }

    /**
     * Depth-first search that checks a view before its children and returns the first
     * CompoundBarcodeView found, or null when the tree has none.
     */
    private fun findView(view: View): View? = when {
        view is CompoundBarcodeView -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun coil2ImageReportsSuccessAndErrorWithTheCacheSetting() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        server.createContext("/") { exchange ->
            val ok = exchange.requestURI.path == "/a.png"
            // Only /a.png is served; every other path gets 404, and a length of -1 tells
            // HttpServer that no body follows.
            exchange.sendResponseHeaders(if (ok) 200 else 404, if (ok) png.size.toLong() else -1)
            exchange.responseBody.use { if (ok) it.write(png) }
        }
        server.start()
        try {
            // The global is set before composing so both images see it, and finally restores
            // ENABLED for later tests; it takes a coil3 CachePolicy while the assertion reads coil
            // 2's policy on the failed request, so the value must be carried across.
            gCimageDiskCacheEnabled = coil3.request.CachePolicy.WRITE_ONLY
            val base = "http://127.0.0.1:${server.address.port}/"
            var success = 0
            var error: coil.request.ErrorResult? = null
            rule.setContent {
                Column {
                    GcCoil2Image(base + "a.png", Modifier.size(20.dp), onSuccess = { success++ })
                    GcCoil2Image(base + "b.png", Modifier.size(20.dp), onError = { error = it as coil.request.ErrorResult })
                }
            }
            val deadline = System.currentTimeMillis() + 10_000
            // Alternates waitForIdle with short sleeps until both callbacks have fired or 10 s
            // pass; the assertions then show whichever did not arrive.
            while ((success == 0 || error == null) && System.currentTimeMillis() < deadline) {
                rule.waitForIdle()
                Thread.sleep(20)
            }
            assertEquals(1, success)
            assertEquals(coil.request.CachePolicy.WRITE_ONLY, error!!.request.diskCachePolicy)
        } finally {
            gCimageDiskCacheEnabled = coil3.request.CachePolicy.ENABLED
            server.stop(0)
        }
    }

    @Test
    fun anAssetAndADrawableAreWrittenToFiles() {
        val asset = "composeResources/club.telsatec.composeutils/drawable/telsatec_parchment.jpg"
        val copy = PlatformFile(tmp.root.absolutePath, "asset.jpg")
        createFileImageFromAssets(app, copy, asset)
        assertTrue(app.assets.open(asset).use { it.readBytes() }.contentEquals(copy.file.readBytes()))
        val jpeg = PlatformFile(tmp.root.absolutePath, "icon.jpg")
        createFileImageFromDrawable(app, jpeg, R.drawable.telsatec_icon)
        val bitmap = BitmapFactory.decodeFile(jpeg.absolutePath)
        val centre = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        // In an ARGB int, and 0xFF is the blue channel and shr 16 and 0xFF the red one; the centre
        // must be mostly blue with little red, and the pixel in hex is the failure message.
        assertTrue(Integer.toHexString(centre), (centre and 0xFF) > 0xC0 && (centre shr 16 and 0xFF) < 0x40)
    }

    @Test
    fun invertingABitmapFlipsItsColoursAndKeepsAlpha() {
        // Each colour channel should become 255 minus its value, so 0xFF102030 gives 0xFFEFDFCF
        // (0x10 to 0xEF, 0x20 to 0xDF, 0x30 to 0xCF) with alpha 0xFF kept, and opaque white
        // becomes opaque black.
        val bitmap = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888)
        bitmap.setPixel(0, 0, 0xFF102030.toInt())
        bitmap.setPixel(1, 0, 0xFFFFFFFF.toInt())
        val inverted = invertBitmapColors(bitmap)!!
        assertEquals(listOf(0xFFEFDFCF.toInt(), 0xFF000000.toInt()), listOf(inverted.getPixel(0, 0), inverted.getPixel(1, 0)))
        // The source pixel is unchanged, so the inverted result is a separate bitmap.
        assertEquals(0xFF102030.toInt(), bitmap.getPixel(0, 0))
    }
}
