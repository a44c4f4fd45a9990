package club.telsatec.composeutils

import android.content.Context

/**
 * Copies the named asset into image through one fixed-size buffer, read again until the asset
 * ends, so the whole asset is copied whatever its size.
 */
actual fun createFileImageFromAssets(ctx: Context, image: PlatformFile, resource: String) {

    ctx.assets.open(resource).use {
        val buffer = ByteArray(1_000_000)//1MB a read
        // Only the bytes read are written, and an empty asset writes an empty file.
        image.file.outputStream().use { out ->
            var count = it.read(buffer)
            while (count >= 0) {
                out.write(buffer, 0, count)
                count = it.read(buffer)
            }
        }
    }
}
