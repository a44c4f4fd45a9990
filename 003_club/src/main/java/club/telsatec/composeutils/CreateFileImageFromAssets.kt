package club.telsatec.composeutils

import android.content.Context

/**
 * Copies the named asset into image through one fixed-size buffer, so its size bounds what is
 * copied.
 */
fun createFileImageFromAssets(ctx: Context, image: PlatformFile, resource: String) {

    ctx.assets.open(resource).apply {
        val buffer = ByteArray(1_000_000)//max 1MB
        read(buffer)
        image.writeBytes(buffer)
    }
}
