package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Consumer for a boolean stream; each value is logged under the "loggedIn" label.
 */
class LoggedInLogger(private val context: V2PlaybackContext) : Consumer<Boolean> {
    override fun accept(transient: Boolean) {
        context.logMessage("loggedIn", transient)
    }
}
