package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Logs the chat language as received, so null is logged too.
 */
internal class ChatLanguageConsumer(private val context: V2PlaybackContext)
    : Consumer<String?> {

    override fun accept(language: String?) {
        context.logMessage("chatLanguage", language)
    }
}
