/*
 * Desktop actual: builds a default Coil ImageLoader on PlatformContext.INSTANCE, not on the passed
 * context.
 */
package club.telsatec.composeutils.image

import coil3.ImageLoader
import coil3.PlatformContext

actual fun gCnewImageLoader(context: Any?): ImageLoader = ImageLoader.Builder(PlatformContext.INSTANCE).build()
