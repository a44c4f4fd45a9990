/*
 * Reads the JVM os.arch property on each call to report 64-bit and ARM architectures.
 */
package jni

import java.util.Locale

object GcCutils {

    fun is64Bits(): Boolean {
        return System.getProperty("os.arch").contains("64")
    }

    val isArm: Boolean
        get() {
            val arch = System.getProperty("os.arch").lowercase(Locale.ROOT)
            // Needed separately because aarch64 lacks the substring arm.
            return arch.contains("arm") || arch.contains("aarch64")
        }
}
