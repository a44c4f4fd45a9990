package club.telsatec.composeutils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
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
