package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Consumer that logs each watch mode boolean under the "watch mode" label.
 */
class WatchModeLogger(private val context: V2PlaybackContext) : Consumer<Boolean> {
    override fun accept(b: Boolean) {
        context.logMessage("watch mode", b)
    }
}
