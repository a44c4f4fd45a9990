/*
 * Provides the Android clock as wall-clock milliseconds since the Unix epoch, read from
 * System.currentTimeMillis.
 */
package club.telsatec.composeutils

actual fun gcCurrentTimeMillis() = System.currentTimeMillis()
