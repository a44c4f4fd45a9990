package club.telsatec.composeutils

import android.content.Context

/**
 * Copies the named asset into image through one fixed-size buffer, so its size bounds what is
 * copied.
 */
actual fun createFileImageFromAssets(ctx: Context, image: PlatformFile, resource: String) {

    ctx.assets.open(resource).use {
        val buffer = ByteArray(1_000_000)//max 1MB
        // Only the bytes read are written, and a read of -1 writes an empty file.
        val count = it.read(buffer)
        image.writeBytes(buffer.copyOf(maxOf(count, 0)))
    }
}
