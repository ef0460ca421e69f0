package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Logs general network connectivity as a boolean under the label "NetworkConnected".
 */
class NetworkLogger(private val context: V2PlaybackContext) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        context.logMessage("NetworkConnected", t)
    }
}
