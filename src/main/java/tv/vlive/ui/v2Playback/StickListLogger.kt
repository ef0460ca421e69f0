package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Consumer that logs each StickList emission as a whole, under "Stick list".
 */
class StickListLogger(private val context: V2PlaybackContext) : Consumer<V2PlaybackContext.StickList> {
    override fun accept(stickList: V2PlaybackContext.StickList) {
        context.logMessage("Stick list", stickList)
    }
}
