package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Logs the selected video id unchanged, including null.
 */
internal class SelectedVideoIdConsumer(private val context: V2PlaybackContext)
    : Consumer<String?> {

    override fun accept(videoId: String?) {
        context.logMessage("selected video id", videoId)
    }

}
