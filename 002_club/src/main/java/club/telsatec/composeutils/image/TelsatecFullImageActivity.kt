/*
 * Declares a class whose companion exposes a static-style start entry point for showing images.
 */
package club.telsatec.composeutils.image

class TelsatecFullImageActivity {
  companion object {
    /**
     * Every image source is optional: null or zero is the default for each.
     */
    fun start(context: Any, imageFile: String? = null, imageResource: Int = 0,
              imageBitmap: Any? = null, imageVector: Any? = null, errorImage: Int = 0,
              fallbackImage: Int = 0, placeHolderImage: Int = 0,
              folder: String? = null, urlForImages: String? = null,
              files: Array<String>? = null) {}
  }
}
