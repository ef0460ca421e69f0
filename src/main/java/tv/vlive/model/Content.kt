package tv.vlive.model

import com.naver.vapp.model.v.common.VideoModel

/**
 * Either field may be null, because an item can hold a post, a video, or neither.
 */
class Content {
    var post: PostV2? = null
    var video: VideoModel? = null
}
