/*
 * Renders one image from whichever optional source is set, with padding, rounded-corner clipping,
 * a click handler and an optional fixed size applied in that order. The sources are tried in a
 * fixed priority: vector, drawable resource, bitmap, remote URL, then the imageFile string. That
 * string can be a "word" text render, an existing path, a name inside a directory, or a name to
 * fetch from a base URL. Clicking sets a local flag when fullImageOnClick is true, and from then
 * on gCfullImage is composed as well as the normal image.
 */
package club.telsatec.composeutils.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import club.telsatec.R
import club.telsatec.composeutils.isDark
import club.telsatec.composeutils.textAsBitmap
import java.io.File

@Composable
fun GcImage(modifier: Modifier = Modifier,
            size: Dp = 0.dp,
            cornerSize: Dp = 0.dp,
            paddingSize: Dp = 0.dp,
            contentScale: ContentScale = ContentScale.FillBounds,
            contentDescription: String? = null,
            imageFile: String? = null,
            imageResource: Int = 0,
            imageBitmap: Bitmap? = null,
            imageVector: ImageVector? = null,
            imageFromUrl: String? = null, // url(inc. name) of download image
            urlForImages: String? = null,
            @DrawableRes errorImage: Int = R.drawable.telsatec_icon,
            @DrawableRes fallbackImage: Int = R.drawable.telsatec_icon,
            @DrawableRes placeHolderImage: Int = R.drawable.telsatec_hourglass,
            files: Array<String>? = null,
            fullImageOnClick: Boolean = false,
            folder: String? = null,
            needsDownload: () -> Unit = { },
            onClick: () -> Unit = { },
            onUpdate: () -> Unit = { },
            ) {
  // Kept across recompositions and set only by the click handler below, so gCfullImage stays
  // composed once it has been set.
  var imageClickedForFull by remember{mutableStateOf(false)}
  val ctx = LocalContext.current
  // The directory used to resolve bare file names and passed to gCfullImage. From API 24 it is the
  // app data directory; on older versions it is filesDir.
  val directoryFile = if (folder != null) File(folder) else {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ctx.dataDir
    else File(ctx.filesDir.path)
  }
  val cModifier = modifier.padding(paddingSize).clip(shape = RoundedCornerShape(CornerSize(cornerSize)))
  // Keyed on fullImageOnClick and onClick, so the lambda is rebuilt only when either one changes.
  // When fullImageOnClick is true, onClick is never called.
  val fClick = remember(fullImageOnClick, onClick) {{ if (fullImageOnClick) imageClickedForFull = true else onClick() } }
  val aModifier = cModifier.clickable(onClick = fClick)
  
  if (imageClickedForFull) {
    gCfullImage(ctx, imageFile, imageResource, null, null, directoryFile.absolutePath,
                urlForImages, errorImage, fallbackImage, placeHolderImage, files)
  }
  
  // The default 0.dp means no size modifier is added, so the size comes from the content and the
  // caller's modifier.
  val iModifier = if (size != 0.dp) aModifier.size(size) else aModifier
  // The first branch that matches wins. For example, if imageResource and imageFile are both set,
  // the resource is drawn and the file is ignored.
  when {
    // Vectors always use FillBounds; the contentScale argument is not used here.
    imageVector != null -> { Image(imageVector, contentDescription, iModifier, contentScale = ContentScale.FillBounds) }
    imageResource != 0 -> { Image(painterResource(imageResource), contentDescription, iModifier, contentScale = contentScale) }
    imageBitmap != null ->{ Image(imageBitmap.asImageBitmap(), contentDescription, iModifier, contentScale = contentScale) }
    imageFromUrl != null -> {
      val fOnUpdate = remember(onUpdate) {{ onUpdate() }} // To avoid recompositions
      GcAsyncImage(imageFromUrl, iModifier, contentScale, contentDescription, errorImage, fallbackImage, placeHolderImage, onUpdate = fOnUpdate)
    }
    imageFile != null -> {
      when {
        // Any value starting with "word" takes this branch. "word Hi" draws "Hi" in white on a
        // dark theme and black otherwise. Only the second token is used, and plain "word" draws
        // nothing.
        imageFile.startsWith("word") -> {
          val words = imageFile.split(" ")
          if (words.size > 1) {
            val bitmap = textAsBitmap(words[1], textColor = if (isDark()) Color.WHITE else Color.BLACK)
            Image(bitmap.asImageBitmap(), contentDescription, iModifier, contentScale = contentScale)
          }
        }
        // If decoding fails and returns null, nothing is drawn and no later branch is tried.
        File(imageFile).exists() -> {
          val bitmap = BitmapFactory.decodeFile(imageFile)
          if (bitmap != null) {
            Image(bitmap.asImageBitmap(), contentDescription, iModifier, contentScale = contentScale)
          }
        }
        // A bare name is joined to directoryFile; "a.png" with folder "/x" becomes "/x/a.png".
        File("${directoryFile}/$imageFile").exists() -> {
          val bitmap = BitmapFactory.decodeFile("${directoryFile}/$imageFile")
          if (bitmap != null) {
            Image(bitmap.asImageBitmap(), contentDescription, iModifier, contentScale = contentScale)
          }
        }
        else -> { // needs download
          // Called on every composition that reaches this branch, before the async load starts.
          needsDownload()
          // The base and the name are joined with no separator, so the base has to end with "/"
          // for "base/" plus "a.png" to give "base/a.png".
          val imageUrl = if (urlForImages != null) "$urlForImages$imageFile"
          else "${gCgetImagesBaseUrl()}$imageFile"
          val fOnUpdate = remember(onUpdate) {{ onUpdate() }} // To avoid recompositions
          GcAsyncImage(imageUrl, iModifier, contentScale, contentDescription, errorImage, fallbackImage, placeHolderImage, onUpdate = fOnUpdate)
        }
      }
    }
  }
}
