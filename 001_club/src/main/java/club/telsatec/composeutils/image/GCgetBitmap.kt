/*
 * Turns one of several image sources into a Bitmap, tried in a fixed order: a "word <text>" string
 * drawn as text, a given bitmap, a resource id, a vector, a file inside folder, then imageFile as
 * a plain path. The first matching case wins, so a "word" string overrides a passed bitmap.
 */
package club.telsatec.composeutils.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import club.telsatec.composeutils.textAsBitmap
import java.io.File
import timber.log.Timber

@Composable
fun gCgetBitmap(imageFile:String? =null, imageResource:Int =0,imageBitmap: Bitmap? =null,imageVector: ImageVector? =null,
                folder:String?=null,onUpdate: () -> Unit = {}):Bitmap? {
    val ctx= LocalContext.current.applicationContext

    var image: Bitmap? = null

    when {
        // "word <text>" renders the given text as a bitmap
        imageFile?.startsWith("word")==true -> {
            // Only the second space-separated token is drawn, so "word hello world" renders just
            // "hello".
            val txt=imageFile.split(" ")
            if (txt.size>1)
                image=textAsBitmap(txt[1],
                    textColor = if (isSystemInDarkTheme()) android.graphics.Color.WHITE else android.graphics.Color.BLACK)
        }
        imageBitmap!=null -> image=imageBitmap
        imageResource!=0 -> {
            image=BitmapFactory.decodeResource(ctx.resources,imageResource)
        }
        imageVector!=null -> { image=null
        }

        // This is tried before the plain path, so a file inside folder takes precedence over one
        // at imageFile itself.
        imageFile!=null && File("$folder/"+imageFile).exists() -> {
            image= BitmapFactory.decodeFile("$folder/$imageFile")
        }
        imageFile!=null && File(imageFile).exists() -> {
            image= BitmapFactory.decodeFile(imageFile)
        }
        else -> {
            // Nothing matched, so the function returns null after logging.
            Timber.e("image $folder/$imageFile not found.")
        }
    }
return image
}
