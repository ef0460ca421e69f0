package com.naver.vapp.model.vfan.post.feature

/**
 * Preview of a post item; isVideo, width, height and url are supplied by each subclass.
 */
abstract class FeedPreview : PostItem {
    abstract val isVideo: Boolean
    abstract val width: Int
    abstract val height: Int
    abstract val url: String?
}
