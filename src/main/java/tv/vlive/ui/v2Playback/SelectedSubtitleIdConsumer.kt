package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Logs the selected subtitle id unchanged, even when it is null.
 */
internal class SelectedSubtitleIdConsumer(private val context: V2PlaybackContext)
    : Consumer<String?> {

    override fun accept(subtitleId: String?) {
        context.logMessage("selected subtitle id", subtitleId)
    }

}
