package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Consumer that logs each Event emission under the "Event" label.
 */
class EventLogger(private val context: V2PlaybackContext) : Consumer<V2PlaybackContext.Event> {
    override fun accept(event: V2PlaybackContext.Event) {
        context.logMessage("Event", event)
    }
}
