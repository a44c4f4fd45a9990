package android.graphics

/**
 * Declares no members on this target; it only satisfies the expected declaration.
 */
class Bitmap
