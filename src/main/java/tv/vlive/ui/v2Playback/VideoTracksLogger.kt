package tv.vlive.ui.v2Playback

import com.naver.zentemex.MediaStream

import io.reactivex.functions.Consumer

/**
 * Logs the whole video stream list in one message, including an empty list.
 */
class VideoTracksLogger(private val context: V2PlaybackContext) : Consumer<List<MediaStream>> {
    override fun accept(streams: List<MediaStream>) {
        context.logMessage("Video tracks", streams)
    }
}
