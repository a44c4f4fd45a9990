@file:JvmName("GcMediaPlayerKt")

package club.telsatec.utils

import android.content.Context
import android.media.MediaPlayer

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
