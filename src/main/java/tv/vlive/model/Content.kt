package tv.vlive.model

import com.naver.vapp.model.v.common.VideoModel

/**
 * Either field may be null, because an item can hold a post, a video, or neither.
 */
class Content {
    var post: PostV2? = null
    var video: VideoModel? = null

    companion object {
        /**
         * The item each content holds, its post or else its video; contents holding neither are
         * left out. A null list gives an empty one.
         */
        @JvmStatic
        fun unwrap(contentList: List<Content>?): List<Any> =
            contentList?.mapNotNull { it.post ?: it.video } ?: emptyList()
    }
}
