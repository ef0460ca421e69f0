package tv.vlive.ui.v2Playback

import com.naver.zentemex.player.ZenteMexException

import io.reactivex.functions.Consumer

/**
 * Logs player exceptions as values; it does not rethrow them or end the stream.
 */
class ErrorLogger(private val context: V2PlaybackContext) : Consumer<ZenteMexException> {
    override fun accept(e: ZenteMexException) {
        context.logMessage("Error", e)
    }
}
