package tv.vlive.ui.home.feed

import com.naver.vapp.model.v.common.VideoModel

/**
 * Wraps a video so it can sit in the feed as a FeedItem.
 */
class VideoItem(val content: VideoModel) : FeedItem<VideoModel> {
    override val item: VideoModel
        get() = content
}
