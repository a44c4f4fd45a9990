/*
 * Builds the shared cache path by appending a subfolder, then creates that directory.
 */
package club.telsatec.composeutils.image

import java.io.File

fun gCSetGcFolder(folder: String, telsatec_folder: String = "/telsatec_utils_cache") {
    gCcacheFolder = folder + telsatec_folder
    File(folder+telsatec_folder).mkdir()
}
var gCcacheFolder=""
