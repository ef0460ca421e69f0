package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Consumer that logs each Long play count value unchanged, under "Play count".
 */
class PlayCountLogger(private val context: V2PlaybackContext) : Consumer<Long> {
    override fun accept(t: Long) {
        context.logMessage("Play count", t)
    }
}
