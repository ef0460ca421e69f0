package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Consumer that logs each media casting boolean under the "Media casting" label.
 */
class MediaCastingLogger(private val context: V2PlaybackContext) : Consumer<Boolean> {
    override fun accept(b: Boolean) {
        context.logMessage("Media casting", b)
    }
}
