package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Logs the Int playback speed value unchanged, under the "Playback Speed" label.
 */
class PlaybackSpeedLogger(private val context: V2PlaybackContext) : Consumer<Int> {
    override fun accept(playbackSpeed: Int) {
        context.logMessage("Playback Speed", playbackSpeed)
    }
}
