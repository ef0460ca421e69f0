package tv.vlive.ui.v2Playback

import com.naver.zentemex.MediaText

import io.reactivex.functions.Consumer

/**
 * Logs the whole subtitle text list in one message, including an empty list.
 */
class SubtitleTracksLogger(private val context: V2PlaybackContext) : Consumer<List<MediaText>> {
    override fun accept(texts: List<MediaText>) {
        context.logMessage("Subtitle tracks", texts)
    }
}
