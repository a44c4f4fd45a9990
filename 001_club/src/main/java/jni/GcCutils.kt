/*
 * Loads the native gccutils library on first use and reports CPU traits as booleans.
 */
package jni

import timber.log.Timber

object GcCutils {
    private val libName = "gccutils"

    init {
        Timber.d("Loading Library lib$libName.so...")
        System.loadLibrary(libName)
    }

    @JvmStatic
    private external fun nativeIs64Bits(): Int

    @JvmStatic
    private external fun nativeIsArm(): Int

    /**
     * Only a native result of exactly 1 means true.
     */
    fun is64Bits(): Boolean = nativeIs64Bits() == 1
    fun isArm(): Boolean = nativeIsArm() == 1
}
