/*
 * Declares the platform media player API; the desktop actual leaves every call empty and always
 * reports not playing or looping.
 */
package club.telsatec.utils

expect class MediaPlayer {
    val isPlaying: Boolean
    val isLooping: Boolean

    fun start()
    fun pause()
    fun seekTo(msec: Int)
    fun release()
    fun stop()
}
