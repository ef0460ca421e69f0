package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * A null value is interpolated into the message as the text "null".
 */
class VideoScaleTypeLogger(private val context: V2PlaybackContext) : Consumer<Int> {
    override fun accept(videoScaleType: Int?) {
        context.logMessage("Video scale type", videoScaleType)
    }
}
