package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Logs the slide offset Float unchanged, under the "Popup player slide offset" label.
 */
class SlideOffsetLogger(private val context: V2PlaybackContext) : Consumer<Float> {
    override fun accept(f: Float) {
        context.logMessage("Popup player slide offset", f)
    }
}
