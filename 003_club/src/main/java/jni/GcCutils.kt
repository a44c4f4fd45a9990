/*
 * Answers 64-bit and ARM checks through a native library; only a returned 1 counts as true.
 */
package jni

import kotlin.jvm.JvmStatic

object GcCutils {
    private val libName = "gccutils"

    /**
     * Runs once, on first use of the object, before either native call.
     */
    init {
        System.loadLibrary(libName)
    }

    fun is64Bits(): Boolean = nativeIs64Bits() == 1
    fun isArm(): Boolean = nativeIsArm() == 1

    @JvmStatic
    private external fun nativeIs64Bits(): Int

    @JvmStatic
    private external fun nativeIsArm(): Int
}
