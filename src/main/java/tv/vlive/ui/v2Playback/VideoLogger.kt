package tv.vlive.ui.v2Playback

import com.naver.vapp.model.v.common.VideoModel

import io.reactivex.functions.Consumer

/**
 * Consumer that logs each VideoModel emission under the lowercase "video" label.
 */
class VideoLogger(private val context: V2PlaybackContext) : Consumer<VideoModel> {
    override fun accept(model: VideoModel) {
        context.logMessage("video", model)
    }
}
