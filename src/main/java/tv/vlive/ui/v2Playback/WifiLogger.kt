package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Logs Wi-Fi connectivity as a boolean under the label "WifiConnected".
 */
class WifiLogger(private val context: V2PlaybackContext) : Consumer<Boolean> {
    override fun accept(b: Boolean) {
        context.logMessage("WifiConnected", b)
    }
}
