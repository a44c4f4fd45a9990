/*
 * Decodes a drawable resource into a Bitmap and writes it to a file as JPEG at quality 100. The
 * composable variant takes the application context from LocalContext and hands off to the plain
 * function.
 */
package club.telsatec.composeutils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import java.io.File
import java.io.FileOutputStream

fun createBitmapFromDrawable(ctx: Context, resource: Int): Bitmap? {
    return BitmapFactory.decodeResource(ctx.resources, resource)
}

@Composable
fun CreateFileImageFromDrawable(imageFile: File, resource: Int) {
    val ctx = LocalContext.current.applicationContext
    createFileImageFromDrawable(ctx, imageFile, resource)
}

fun createFileImageFromDrawable(ctx: Context, imageFile: File, resource: Int) {
    val bitmap = createBitmapFromDrawable(ctx, resource)
    // When decoding yields null, no stream is opened, so the file is neither created nor changed.
    bitmap?.let {
        val fos = FileOutputStream(imageFile)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.close()
    }
}
