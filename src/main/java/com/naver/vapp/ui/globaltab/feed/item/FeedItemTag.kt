package com.naver.vapp.ui.globaltab.feed.item

/**
 * Tags returned by getTag on feed items; each kind of item uses a distinct value.
 */
object FeedItemTag {

    const val VIDEO_TAG = "item_video"
    const val POST_TAG = "item_post"
    const val CHANNEL_LIST_TAG = "item_channel_list"
    const val BIRTHDAY_BANNER_TAG = "item_birthday_banner"
    const val WHATS_NEW_BANNER_TAG = "item_whats_new_banner"
    const val ATTENTION_TAG = "item_attention"
    const val CHANNEL_MORE_TAG = "item_channel_more"
    const val EMPTY_POST_TAG = "item_empty_post"
}
