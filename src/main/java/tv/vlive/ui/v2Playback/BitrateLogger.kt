package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Consumer that logs each Long bitrate value unchanged, under the label "Bitrate".
 */
class BitrateLogger(private val context: V2PlaybackContext) : Consumer<Long> {
    override fun accept(t: Long) {
        context.logMessage("Bitrate", t)
    }
}
