/*
 * Stores the cache folder path, the given folder plus a suffix, in a shared variable and asks
 * PlatformFile to create that directory.
 */
package club.telsatec.composeutils.image

import club.telsatec.composeutils.PlatformFile

var gCcacheFolder : String = ""

fun gCSetGcFolder(folder : String, telsatec_folder : String = "/telsatec_utils_cache"){
     gCcacheFolder = folder + telsatec_folder
    PlatformFile(
        folder + telsatec_folder
    ).mkdir()

}
