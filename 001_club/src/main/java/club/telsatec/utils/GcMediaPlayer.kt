/*
 * Plays a single audio file by building a fresh Android MediaPlayer on every play call, never
 * reusing one. play first stops and releases whatever player is held, then sets the new one up to
 * start itself once asynchronous preparation finishes. The completion callback releases and clears
 * the held player. The field mediaPlayer is the only state shared by play, stop and these
 * callbacks.
 */
package club.telsatec.utils

import android.media.MediaPlayer
import java.io.File
import java.io.IOException
import timber.log.Timber

// Our own simple MediaPlayer class - not a subclass
class GcMediaPlayer(val file: File) {

    // The internal Android MediaPlayer that we use
    private var mediaPlayer: MediaPlayer? = null

    fun play() {
        // Is the file in question there?  Don't bother if not
        if (!file.exists()){
            // A missing file returns before stop(), so any sound already playing keeps going.
            Timber.e("GcMediaPlayer file ${file.path} does not exist")
            return
        }

        // always stop the current one regardless of where we are in the cycle
        stop()

        // Always make a new one fresh
        val newPlayer = MediaPlayer()

        // setDataSource throws IOException or IllegalArgumentException for unreadable or invalid
        // sources, so the listener setup and prepareAsync are skipped in those cases.
        try {
            newPlayer.setDataSource(file.path)
            // Start playing as soon as the player is prepared
            newPlayer.setOnPreparedListener { it.start() }

            // Release and forget the player when playback completes
            newPlayer.setOnCompletionListener { it.release()
                // Clearing the field after release keeps a later stop() from calling release on a
                // player already released.
                mediaPlayer = null }

            // Set a generic error callback on the one we just made - make sure we stop if there is any issue
            // Like a faulty audio file
            newPlayer.setOnErrorListener { thisMediaPlayer, what, extra ->
                Timber.e("GcMediaPlayer Error on file ${file.path} - what: $what, extra: $extra")
                // Returning true below means the completion callback does not run, so the player
                // stays held until the next stop() or play() releases it.
                newPlayer.stop()
                // Return true as the error has been handled
                true

            }

            // Prepare asynchronously
            newPlayer.prepareAsync()
        }
        // Any file based issues may throw IOException, so catch and ignore
        catch (ioex: IOException){
            // Just print the stack trace
            ioex.printStackTrace()
            // Zap mediaPlayer back to null
            mediaPlayer = null
        }
        // An invalid data source throws IllegalArgumentException - just drop it afterall
        catch (ilaex: IllegalArgumentException) {
            // Just print the stack trace
            ilaex.printStackTrace()
            // Zap mediaPlayer back to null
            mediaPlayer = null
        }

        // Keep the new player so that the next stop() releases it
        this.mediaPlayer = newPlayer
    }

    fun stop() {
        // stop() is only called while playing or looping.
        if ( mediaPlayer?.isPlaying == true || mediaPlayer?.isLooping == true ) {
            mediaPlayer?.stop()
        }
        // Release anyway no matter what the state, so the player gets garbage collected
        // No point in re-using it as we are re-making it every time
        mediaPlayer?.release()
        // Nulling makes repeated stop() calls do nothing.
        mediaPlayer = null
    }
}
