package android.content

/**
 * Declares no members on this target; it only satisfies the expected declaration.
 */
class Bundle
