package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Logs an orientation string such as the output of OrientationMapper, unchanged.
 */
class OrientationLogger(private val context: V2PlaybackContext) : Consumer<String> {
    override fun accept(s: String) {
        context.logMessage("Orientation", s)
    }
}
