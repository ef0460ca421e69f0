package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

import tv.vlive.model.Stick

/**
 * Consumer that logs each Stick emission under the "Active Stick" label.
 */
class ActiveStickLogger(private val context: V2PlaybackContext) : Consumer<Stick> {
    override fun accept(stick: Stick) {
        context.logMessage("Active Stick", stick)
    }
}
