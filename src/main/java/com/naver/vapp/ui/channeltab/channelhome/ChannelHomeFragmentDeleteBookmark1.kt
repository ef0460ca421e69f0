package com.naver.vapp.ui.channeltab.channelhome

import com.naver.vapp.model.vfan.post.Post
import io.reactivex.functions.Action

/**
 * On success, clears the viewer's bookmark flag on the post locally.
 */
class ChannelHomeFragmentDeleteBookmark1(private val post: Post) : Action {
    override fun run() {
        post.isViewerBookmarked = false
    }
}
