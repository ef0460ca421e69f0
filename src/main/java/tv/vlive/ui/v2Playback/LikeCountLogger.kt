package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Consumer that logs each Long like count value unchanged, under "Like count".
 */
class LikeCountLogger(private val context: V2PlaybackContext) : Consumer<Long> {
    override fun accept(t: Long) {
        context.logMessage("Like count", t)
    }
}
