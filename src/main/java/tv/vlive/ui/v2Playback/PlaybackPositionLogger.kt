package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Uses log() rather than logMessage(), so the position is logged without a label.
 */
class PlaybackPositionLogger(private val context: V2PlaybackContext) : Consumer<V2PlaybackContext.PlaybackPosition> {
    override fun accept(position: V2PlaybackContext.PlaybackPosition) {
        context.log(position)
    }
}
