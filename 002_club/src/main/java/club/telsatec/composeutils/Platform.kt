package club.telsatec.composeutils

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import org.jetbrains.compose.resources.DrawableResource

/*
 * What each target provides to the shared code: the desktop actuals are in 002_club, the Android ones in 003_club.
 */

@Composable
expect fun BackHandler(enabled: Boolean = true, onBack: () -> Unit)

expect fun gcCurrentTimeMillis(): Long

expect fun isAndroidPlatform(): Boolean

/**
 * Draws [text] centred on a 300x200 bitmap, on a background that contrasts with [textColor] (ARGB).
 */
expect fun textAsBitmap(text: String, textSize: Float = 40f, textColor: Int): PlatformBitmap

expect class PlatformBitmap

expect fun PlatformBitmap.toImageBitmap(): ImageBitmap

expect class PlatformFile {
    constructor(pathname: String)
    constructor(parent: String, child: String)
    constructor(parent: PlatformFile?, child: String)

    val parentFile: PlatformFile?
    val absolutePath: String
    fun exists(): Boolean
    fun mkdir(): Boolean
    fun mkdirs(): Boolean
    fun length(): Long
    fun lastModified(): Long
    fun delete(): Boolean
    fun writeText(text: String)
    fun readText(): String
    fun writeBytes(bytes: ByteArray)
}

expect fun createPlatformHttpClient(block: HttpClientConfig<*>.() -> Unit = {}): HttpClient

@Composable
expect fun platformPainterResource(resource: DrawableResource): Painter

@Composable
expect fun isDeviceUnfolded(): Boolean

/**
 * Shows the QR code of [data]; the desktop draws nothing.
 */
@Composable
expect fun QrCodeView(data: String, modifier: Modifier = Modifier)

/**
 * Scans QR and bar codes with the camera and hands each decoded text to [processResult]; the
 * desktop has no camera.
 */
@Composable
expect fun GcQrCodeScanner(modifier: Modifier, processResult: (String) -> Unit)

/**
 * Writes the packaged asset [resource] into [image].
 */
expect fun createFileImageFromAssets(ctx: Context, image: PlatformFile, resource: String)

/**
 * Writes the drawable [resource] into [imageFile] as a JPEG.
 */
expect fun createFileImageFromDrawable(ctx: Context, imageFile: PlatformFile, resource: Int)

expect fun createBitmapFromDrawable(ctx: Context, resource: Int): PlatformBitmap?

@Composable
expect fun CreateFileImageFromDrawable(imageFile: PlatformFile, resource: Int)

/**
 * A copy of [bitmap] with its RGB inverted and its alpha kept.
 */
expect fun invertBitmapColors(bitmap: PlatformBitmap): PlatformBitmap?

/**
 * Loads [url] with Coil 2 and reports the result to [onError] and [onSuccess]; the desktop draws
 * nothing.
 */
@Composable
expect fun GcCoil2Image(
    url: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.FillBounds,
    contentDescription: String? = null,
    errorImage: Int = 0,
    fallbackImage: Int = 0,
    placeHolderImage: Int = 0,
    cache: Boolean = true,
    onError: ((Any) -> Unit)? = null,
    onSuccess: (() -> Unit)? = null,
)
