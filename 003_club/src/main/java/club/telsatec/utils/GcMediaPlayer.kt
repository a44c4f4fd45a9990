package club.telsatec.utils

import android.content.Context
import android.media.MediaPlayer
import java.io.File
import java.io.IOException

class GcMediaPlayer(val file: File) {
    private var mediaPlayer: MediaPlayer? = null

    fun play() {
        if (!file.exists()) return

        // Releases any earlier player so one instance never plays two files at once.
        stop()

        MediaPlayer().also {
            // Held before the setup, so a failed setup below leaves null behind.
            mediaPlayer = it
            try {
                it.setDataSource(file.path)
                // Playback begins only after asynchronous preparation finishes.
                it.setOnPreparedListener { player ->
                    player.start()
                }
                it.setOnCompletionListener { player ->
                    player.release()
                    mediaPlayer = null
                }
                // Returning true marks the error handled, so the completion listener is not
                // invoked. stop() is not valid in the error state, so the player is released.
                it.setOnErrorListener { player, _, _ ->
                    player.release()
                    mediaPlayer = null
                    true
                }
                it.prepareAsync()
            } catch (e: IOException) {
                e.printStackTrace()
                it.release()
                mediaPlayer = null
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                it.release()
                mediaPlayer = null
            }
        }
    }

    fun stop() {
        // stop() is only called while playing or looping; release works from any state.
        if (mediaPlayer?.isPlaying == true || mediaPlayer?.isLooping == true) {
            mediaPlayer?.stop()
        }
        mediaPlayer?.release()
        mediaPlayer = null
    }
}

/**
 * Errors from an invalid state are swallowed; callers get no failure signal.
 */
fun MediaPlayer.play() {
    try {
        this.start()
    } catch (e: Exception) {
        // Player may be in an invalid state; ignore.
    }
}

/**
 * Rewinds so a later play() starts from the beginning.
 */
fun MediaPlayer.halt() {
    try {
        this.pause()
        this.seekTo(0)
    } catch (e: Exception) {
        // Player may be in an invalid state; ignore.
    }
}


fun playMediaFileFromResources(
    context: Context?,
    resid: Int,
) {
    try {
        context?.let { ctx ->
            MediaPlayer.create(ctx, resid)?.apply {
                // No reference is kept, so the player releases itself on completion.
                setOnCompletionListener { mediaPlayer ->
                    mediaPlayer.release()
                }
            }?.start()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun playMediaFile(
    context: Context?,
    resid: Int,
) {
    playMediaFileFromResources(context, resid)
}
