/*
 * Copies a packaged asset's bytes into the given file.
 */
package club.telsatec.composeutils

import android.content.Context
import java.io.File

fun createFileImageFromAssets(ctx: Context, image: File, resource: String) {
    val stream = ctx.assets.open(resource)
    val array = ByteArray(1000_000)
    val count = stream.read(array)
    stream.close()
    // copyOf trims the buffer to the bytes read, and a read of -1 writes an empty file.
    image.writeBytes(array.copyOf(maxOf(count, 0)))
}
