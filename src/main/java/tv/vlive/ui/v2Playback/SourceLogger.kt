package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

import tv.vlive.feature.playback.zentemex.PlayerSource

/**
 * Consumer that logs each PlayerSource emission under the lowercase "source" label.
 */
class SourceLogger(private val context: V2PlaybackContext) : Consumer<PlayerSource> {
    override fun accept(source: PlayerSource) {
        context.logMessage("source", source)
    }
}
