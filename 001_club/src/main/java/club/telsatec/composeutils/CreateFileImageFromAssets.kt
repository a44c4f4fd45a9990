/*
 * Copies a packaged asset's bytes into the given file.
 */
package club.telsatec.composeutils

import android.content.Context
import java.io.File

fun createFileImageFromAssets(ctx: Context, image: File, resource: String) {
    val stream = ctx.assets.open(resource)
    val array = ByteArray(1000_000)
    // The buffer is read again until the stream ends, so the whole asset is written, and an
    // empty asset writes an empty file.
    image.outputStream().use { out ->
        var count = stream.read(array)
        while (count >= 0) {
            out.write(array, 0, count)
            count = stream.read(array)
        }
    }
    stream.close()
}
