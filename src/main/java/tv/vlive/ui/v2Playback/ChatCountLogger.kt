package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Consumer that logs each Long chat count value unchanged, under "Chat count".
 */
class ChatCountLogger(private val context: V2PlaybackContext) : Consumer<Long> {
    override fun accept(t: Long) {
        context.logMessage("Chat count", t)
    }
}
