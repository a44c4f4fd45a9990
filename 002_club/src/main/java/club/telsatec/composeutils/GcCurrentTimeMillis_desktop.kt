/*
 * Desktop actual for gcCurrentTimeMillis, returning JVM wall-clock epoch milliseconds.
 */
package club.telsatec.composeutils

actual fun gcCurrentTimeMillis(): Long {
    return System.currentTimeMillis()
}
