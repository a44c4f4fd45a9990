/*
 * Keeps an image-storage base URL in a top-level variable behind a getter and setter.
 */
package club.telsatec.composeutils.image

var gCurlForImagesStorage : String = ""

fun gCgetImagesBaseUrl(): String {
    return gCurlForImagesStorage
}

fun gCsetImagesBaseUrl(url: String) {
    gCurlForImagesStorage = url
}
