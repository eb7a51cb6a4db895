/*
 * Plays one ringtone at a time from a list and tracks which list position is loaded. Calling play
 * again with the same position toggles between pause and resume. A different position resets the
 * shared MediaPlayer and prepares the new source asynchronously, and the listener hears of starts
 * and ends by position. stop releases the player, and the next play creates a new one.
 */
package com.evnelia.utils

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import com.evnelia.data.model.RingtoneModel

class RingtonePlayer(private val context: Context, private val listener: OnPlayerListener) {
    private var player: MediaPlayer? = null
    private var paused = false
    /**
     * -1 means nothing is loaded; stop restores it so the same item is loaded afresh next time.
     */
    private var position = -1

    interface OnPlayerListener {
        fun onPlayingFinished()
        fun onStartPlaying(position: Int)
    }

    internal fun stop() {
        if (player != null) {
            player?.stop()
            player?.release()
            player = null
            position = -1
        }
    }

    internal fun play(model: RingtoneModel, position: Int) {
        if (player == null) player = MediaPlayer()
        // Tapping the item that is playing pauses it, and the pause is reported to the listener as
        // finished.
        if (this.position == position && player?.isPlaying == true) {
            player?.pause()
            listener.onPlayingFinished()
            paused = true
            return
        }
        // Tapping the paused item resumes it without preparing it again.
        if (this.position == position && paused) {
            player?.start()
            listener.onStartPlaying(this.position)
            paused = false
            return
        }
        // Set before preparing, so the prepared callback reports this item; a pause of the
        // previous item no longer applies.
        this.position = position
        paused = false
        logMessage("model.ringtoneUrl:${model.ringtoneUrl}")
        try {
            // reset returns a reused player to the idle state so a new data source can be set.
            player?.reset()
            val uri = Uri.parse(model.ringtoneUrl) ?: return
            player?.setDataSource(context, uri)
            player?.prepareAsync()
        } catch (e: Exception) {
            logMessage("error in player?.setDataSource: ${e.message}")
            player?.release()
            // A failed setup drops the player, so the next play call builds a fresh one.
            player = null
            return
        }
        player?.setOnPreparedListener { mediaPlayer ->
            mediaPlayer?.start()
            listener.onStartPlaying(this.position)
            mediaPlayer?.setOnCompletionListener {
                listener.onPlayingFinished()
            }
            mediaPlayer?.setOnErrorListener { _, _, _ ->
                logMessage("player.setOnErrorListener", true)
                listener.onPlayingFinished()
                // Returning false makes MediaPlayer also call the completion listener after an
                // error.
                false
            }
        }
    }
}
