/*
 * Decodes an Android drawable resource into a Bitmap and saves it to a PlatformFile as JPEG at
 * quality 100. The composable only looks up the application context and hands off to the plain
 * function.
 */
package club.telsatec.composeutils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import java.io.FileOutputStream

actual fun createBitmapFromDrawable(ctx: Context, resource: Int): Bitmap? {
    return BitmapFactory.decodeResource(ctx.resources, resource)
}

@Composable
actual fun CreateFileImageFromDrawable(imageFile: PlatformFile, resource: Int) {
    val context = LocalContext.current
    createFileImageFromDrawable(context.applicationContext, imageFile, resource)
}

actual fun createFileImageFromDrawable(ctx: Context, imageFile: PlatformFile, resource: Int) {
    val bitmap = createBitmapFromDrawable(ctx, resource)

    // When decoding returns null, no file is opened and nothing is written.
    bitmap?.let { bit ->
        val bos = FileOutputStream(imageFile.file)

        bit.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        bos.close()
    }
}
