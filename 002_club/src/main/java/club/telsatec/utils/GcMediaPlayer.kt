package club.telsatec.utils

/**
 * since playing  a media file depends on the OS, here we provide an empty
 * implementation so that the codebase is kept consistent.
 * Testing is highly recommended as long as we extend our supported platforms
 */

actual class MediaPlayer {
    /**
     * Always false, because no playback happens on desktop.
     */
    actual val isPlaying: Boolean
        get() = false
    actual val isLooping: Boolean
        get() = false

    actual fun start() {
    }

    actual fun pause() {
    }

    actual fun seekTo(msec: Int) {
    }

    actual fun release() {
    }

    actual fun stop(){}
}

/**
 * These helpers do nothing on desktop and only keep shared call sites compiling.
 */
fun MediaPlayer.play(){}

fun MediaPlayer.halt(){}

fun playMediaFileFromResources(context: Any?,resid: Int) {}

fun playMediaFile(context: Any?,resid: Int){}
