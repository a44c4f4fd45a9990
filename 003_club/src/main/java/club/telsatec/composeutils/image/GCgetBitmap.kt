/*
 * Resolves one bitmap from several optional sources in a fixed priority. The order is a "word"
 * text, a given bitmap, a resource id, then a file path tried under folder and then as given. A
 * vector with nothing else yields null. It must run in composition because it reads the context
 * and the dark-theme setting.
 */
package club.telsatec.composeutils.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext

import club.telsatec.composeutils.textAsBitmap

import java.io.File

/*
This is the most basic image loader getBitmap
Basically just parse the text for "word xxxxx" and return the text as a Bitmap
 */


@Composable
fun gCgetBitmap(
    imageFile: String? = null,
    imageResource: Int = 0,
    imageBitmap: Bitmap? = null,
    imageVector: ImageVector? = null,
    folder: String? = null,
    onUpdate: (() -> Unit)? = {}
): Bitmap? {
    val ctx = LocalContext.current.applicationContext

    // Any imageFile beginning with "word" takes this branch ahead of every other argument. For
    // example, "word Hi" renders "Hi", while a lone "word" yields null without falling through.
    return if (imageFile!=null && imageFile.startsWith("word")) {
        val words = imageFile.split(" ")
        if ( words.size > 1 ) {
            // Only the second space-separated token is drawn, and its colour follows the system
            // dark theme.
            textAsBitmap(words[1], textColor = if (isSystemInDarkTheme()) Color.WHITE else Color.BLACK)
        } else null
    } else if (imageBitmap!=null) imageBitmap
    else if (imageResource!=0) BitmapFactory.decodeResource(ctx.resources, imageResource)
    else if (imageVector!=null) null
    else if (imageFile!=null && File("$folder/$imageFile").exists()) {
        // With folder null the path becomes "null/name", so the check usually fails and the next
        // branch tries imageFile alone.
        BitmapFactory.decodeFile("$folder/$imageFile")
    } else if (imageFile!=null && File(imageFile).exists()) {
        BitmapFactory.decodeFile(imageFile)
    } else {
        null
    }
}
