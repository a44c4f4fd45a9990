package android.graphics

/**
 * Desktop stand-in for Android's android.graphics.Bitmap, with no members; the desktop image stubs name it.
 */
class Bitmap
