package com.naver.vapp.ui.channeltab.my

import com.naver.vapp.model.vfan.post.Post
import io.reactivex.functions.Action

/**
 * Clears the local bookmark flag once the delete-bookmark call completes.
 */
class ChannelMyFragmentDeleteBookmark1(private val post: Post) : Action {
    override fun run() {
        post.isViewerBookmarked = false
    }
}
