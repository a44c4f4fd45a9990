/*
 * Android implementation of isAndroidPlatform; it returns the constant true.
 */
@file:JvmName("Platform_androidKt")

package club.telsatec.composeutils

private val isAndroidPlatform = true

actual fun isAndroidPlatform(): Boolean = isAndroidPlatform
