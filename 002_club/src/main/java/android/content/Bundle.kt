package android.content

/**
 * Desktop stand-in for Android's Bundle (android.os.Bundle there), with no members; nothing calls it on the desktop.
 */
class Bundle
