/*
 * Turns a file-name array and a folder into a per-page renderer that shows one zoomable full-size
 * image for each page index.
 */
package club.telsatec.composeutils.image

import androidx.compose.runtime.Composable
import com.google.accompanist.pager.PagerScope

internal class ZoomableFullSizePageContent(private val files : Array<String>, private val folder : String) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page : Int) {
        // page must lie in 0 until files.size, or the array lookup throws.
        ZoomableSingleFullSizeImage(fileName = files[page], folder = folder)
    }
}
