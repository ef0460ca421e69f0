package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Consumer that logs each TapState emission under the "Tap state" label.
 */
class TapStateLogger(private val context: V2PlaybackContext) : Consumer<V2PlaybackContext.TapState> {
    override fun accept(state: V2PlaybackContext.TapState) {
        context.logMessage("Tap state", state)
    }
}
