/*
 * Shows a full-screen image viewer in its own activity. Callers use start, which copies every
 * image source, fallback drawable and gallery setting into companion-object fields and then
 * launches the activity; onCreate later reads those same fields and passes them to
 * FullScreenImageViewer. Because the values travel through shared static state rather than the
 * Intent, start must run before the activity is created, and a later start replaces what any
 * existing viewer reads when it is recreated. The viewer's close callback finishes the activity.
 */
package club.telsatec.composeutils.image

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.vector.ImageVector

import club.telsatec.R
import club.telsatec.utils.GcBaseActivity

class TelsatecFullImageActivity : GcBaseActivity() {
    companion object {
        var thisImageFile: String? = null
        var thisImageResource: Int = 0
        var thisImageBitmap: Bitmap? = null
        var thisImageVector: ImageVector? = null
        var thisFiles: Array<String>? = null
        var thisFolder: String? = null
        var thisUrlForImages: String? = null
        var thisErrorImage: Int = R.drawable.telsatec_icon
        var thisFallbackImage: Int = R.drawable.telsatec_icon
        var thisPlaceHolderImage: Int = R.drawable.telsatec_hourglass

        /**
         * Every field is reassigned on each call, so any source left at its default also clears
         * the value from an earlier launch.
         */
        fun start(context: Context, imageFile : String? = null, imageResource : Int = 0, imageBitmap : Bitmap? = null, imageVector : ImageVector?  = null, errorImage : Int = R.drawable.telsatec_icon, fallbackImage : Int = R.drawable.telsatec_icon, placeHolderImage : Int = R.drawable.telsatec_hourglass, folder: String? = null, urlForImages: String? = null, files : Array<String>? = null) {
            thisImageFile = imageFile
            thisImageResource = imageResource
            thisImageVector = imageVector
            thisImageBitmap = imageBitmap
            thisFiles = files
            thisFolder = folder
            thisUrlForImages = urlForImages
            thisErrorImage = errorImage
            thisFallbackImage = fallbackImage
            thisPlaceHolderImage = placeHolderImage
            val intent = Intent(context, TelsatecFullImageActivity::class.java).apply {
                // FLAG_ACTIVITY_NEW_TASK lets start be called with a non-activity context, such as
                // the application context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FullScreenImageViewer(
                imageFile = thisImageFile,
                imageResource = thisImageResource,
                imageBitmap = thisImageBitmap,
                imageVector  = thisImageVector,
                errorImage = thisErrorImage,
                fallbackImage = thisFallbackImage,
                placeHolderImage = thisPlaceHolderImage,
                files = thisFiles,
                folder = thisFolder,
                urlForImages = thisUrlForImages
            ) {
                finish()
            }
        }
    }
}
