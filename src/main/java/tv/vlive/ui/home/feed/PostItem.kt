package tv.vlive.ui.home.feed

import tv.vlive.model.PostV2

/**
 * Wraps a post so it can sit in the feed as a FeedItem.
 */
class PostItem(val content: PostV2) : FeedItem<PostV2> {
    override val item: PostV2
        get() = content
}
