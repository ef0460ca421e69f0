package com.naver.vapp.ui.channeltab.my

import com.naver.vapp.model.vfan.post.Post
import io.reactivex.functions.Action

/**
 * Marks the post bookmarked locally once the add-bookmark call completes.
 */
class ChannelMyFragmentAddBookmark1(private val post: Post) : Action {
    override fun run() {
        post.isViewerBookmarked = true
    }
}
