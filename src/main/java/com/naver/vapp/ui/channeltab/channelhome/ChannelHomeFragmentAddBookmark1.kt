package com.naver.vapp.ui.channeltab.channelhome

import com.naver.vapp.model.vfan.post.Post
import io.reactivex.functions.Action

/**
 * On success, marks the post as bookmarked by the viewer locally.
 */
class ChannelHomeFragmentAddBookmark1(private val post: Post) : Action {
    override fun run() {
        post.isViewerBookmarked = true
    }
}
