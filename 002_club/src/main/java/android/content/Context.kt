package android.content

/**
 * Carries no data here; desktop functions accept it only to match shared signatures.
 */
class Context
