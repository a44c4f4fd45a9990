/*
 * Groups the resource categories and resolves paths under one fixed resource prefix.
 */
package club.telsatec.composeutils

object Res {
    object drawable
    object string
    object array
    object plurals
    object font

    /**
     * Reads a resource's bytes in a suspend call, or returns its URI.
     */
    suspend fun readBytes(path: String): ByteArray {
        // The path is appended as given, with no separator check.
        return org.jetbrains.compose.resources.readResourceBytes("composeResources/club.telsatec.composeutils/$path")
    }

    fun getUri(path: String): String {
        return org.jetbrains.compose.resources.getResourceUri("composeResources/club.telsatec.composeutils/$path")
    }
}
