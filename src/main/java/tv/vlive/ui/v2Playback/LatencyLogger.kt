package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Consumer that logs each Latency emission under the "Latency" label.
 */
class LatencyLogger(private val context: V2PlaybackContext) : Consumer<V2PlaybackContext.Latency> {
    override fun accept(latency: V2PlaybackContext.Latency) {
        context.logMessage("Latency", latency)
    }
}
