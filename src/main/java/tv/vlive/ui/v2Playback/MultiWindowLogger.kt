package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Consumer that logs each boolean under the "Multi Window mode" label.
 */
class MultiWindowLogger(private val context: V2PlaybackContext) : Consumer<Boolean> {
    override fun accept(b: Boolean) {
        context.logMessage("Multi Window mode", b)
    }
}
