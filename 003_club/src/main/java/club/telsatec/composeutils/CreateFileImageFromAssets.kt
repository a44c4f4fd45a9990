package club.telsatec.composeutils

import android.content.Context
import club.telsatec.utils.gcCopyFile

/**
 * Copies the whole named asset into image, whatever its size.
 */
actual fun createFileImageFromAssets(ctx: Context, image: PlatformFile, resource: String) {

    ctx.assets.open(resource).use {
        // Only the bytes read are written, and an empty asset writes an empty file.
        gcCopyFile(it, image.file.outputStream())
    }
}
