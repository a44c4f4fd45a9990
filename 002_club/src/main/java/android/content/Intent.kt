package android.content

/**
 * Desktop stand-in for Android's android.content.Intent, with no members; nothing calls it on the desktop.
 */
class Intent
