package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

import tv.vlive.ui.v2Playback.model.Timeline

/**
 * Consumer that logs each Timeline emission under the lowercase "timeline" label.
 */
class TimelineLogger(private val context: V2PlaybackContext) : Consumer<Timeline> {
    override fun accept(timeline: Timeline) {
        context.logMessage("timeline", timeline)
    }
}
