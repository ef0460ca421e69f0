package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * The value may be null, and a null is logged as is.
 */
class KeyboardLogger(private val context: V2PlaybackContext) : Consumer<String?> {
    override fun accept(t: String?) {
        context.logMessage("Keyboard", t)
    }
}
