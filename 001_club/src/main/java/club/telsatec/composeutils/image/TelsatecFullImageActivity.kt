/*
 * Shows an image full-screen by first storing its source in companion-object fields and then
 * launching this activity, whose onCreate passes those fields into GcFullImageComp. The intent
 * carries no extras, so the fields must be set before the activity is created, and each start call
 * overwrites all six.
 */
package club.telsatec.composeutils.image

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.vector.ImageVector
import club.telsatec.utils.GcBaseActivity

class TelsatecFullImageActivity : GcBaseActivity() {

    companion object {
        var thisImageFile: String? = null

        var thisImageResource: Int = 0

        var thisImageBitmap: Bitmap? = null

        var thisImageVector: ImageVector? = null

        var thisFiles: Array<String>? = null

        var thisFolder: String? = null

        fun start(
            context: Context,
            imageFile: String? = null,
            imageResource: Int = 0,
            imageBitmap: Bitmap? = null,
            imageVector: ImageVector? = null,
            folder: String? = null,
            files: Array<String>? = null,
        ) {
            // Every field is reassigned, even to its default, so an image from an earlier call
            // cannot carry over into this viewer.
            this.thisImageFile = imageFile
            this.thisImageResource = imageResource
            this.thisImageVector = imageVector
            this.thisImageBitmap = imageBitmap
            this.thisFiles = files
            this.thisFolder = folder

            val intent = Intent(context, TelsatecFullImageActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields are read while composing, so they reflect whatever start stored last.
        setContent {
            GcFullImageComp(
                title = "",
                imageResource = thisImageResource,
                imageBitmap = thisImageBitmap,
                imageFile = thisImageFile,
                imageVector = thisImageVector,

                onExitCallback = { finish() },
                folder = thisFolder,
                files = thisFiles,
            )
        }
    }
}
