package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Consumer that logs each PictureInPictureState emission under the "PIP mode" label.
 */
class PipModeLogger(private val context: V2PlaybackContext) : Consumer<V2PlaybackContext.PictureInPictureState> {
    override fun accept(state: V2PlaybackContext.PictureInPictureState) {
        context.logMessage("PIP mode", state)
    }
}
