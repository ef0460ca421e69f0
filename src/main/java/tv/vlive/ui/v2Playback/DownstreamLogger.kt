package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

import tv.vlive.ui.playback.TrackInfo

/**
 * Consumer that logs each TrackInfo emission under the "Downstream" label.
 */
class DownstreamLogger(private val context: V2PlaybackContext) : Consumer<TrackInfo> {
    override fun accept(info: TrackInfo) {
        context.logMessage("Downstream", info)
    }
}
