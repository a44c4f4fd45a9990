package android.content

/**
 * Desktop stand-in for Android's android.content.Context: it carries no data here; desktop
 * functions accept it only to match shared signatures.
 */
class Context
