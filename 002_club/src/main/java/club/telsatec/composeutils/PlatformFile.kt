/*
 * Wraps java.io.File so shared code can build paths and read, write or delete files through one
 * type. Each member forwards to the wrapped File, and parentFile wraps the parent again.
 */
package club.telsatec.composeutils

import java.io.File

actual class PlatformFile(val file: File) {
    actual constructor(pathname: String) : this(File(pathname))

    actual constructor(parent: String, child: String) : this(File(parent, child))

    /**
     * With a null parent, File treats the child as a path on its own.
     */
    actual constructor(parent: PlatformFile?, child: String) : this(File(parent?.file, child))

    actual val parentFile: PlatformFile?
        get() = file.parentFile?.let { PlatformFile(it) }

    actual val absolutePath: String
        get() = file.absolutePath

    actual fun exists(): Boolean = file.exists()

    actual fun mkdir(): Boolean = file.mkdir()

    actual fun mkdirs(): Boolean = file.mkdirs()

    actual fun length(): Long = file.length()

    actual fun lastModified(): Long = file.lastModified()

    actual fun delete(): Boolean = file.delete()

    /**
     * Replaces any existing content, using UTF-8 by default.
     */
    actual fun writeText(text: String) {
        file.writeText(text)
    }

    actual fun readText(): String = file.readText()

    actual fun writeBytes(bytes: ByteArray) {
        file.writeBytes(bytes)
    }
}
