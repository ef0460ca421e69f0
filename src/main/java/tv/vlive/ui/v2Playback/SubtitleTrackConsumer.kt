package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Passes each emitted string straight to context.changeSubtitleTrack instead of logging it.
 */
class SubtitleTrackConsumer(private val context: V2PlaybackContext) : Consumer<String> {
    override fun accept(t: String) {
        context.changeSubtitleTrack(t)
    }
}
