package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Uses log() rather than logMessage(), so the size is logged without a label.
 */
class VideoSizeLogger(private val context: V2PlaybackContext) : Consumer<V2PlaybackContext.VideoSize> {
    override fun accept(size: V2PlaybackContext.VideoSize) {
        context.log(size)
    }
}
