package com.naver.vapp.ui.post.base

import com.naver.vapp.model.vfan.post.Post
import io.reactivex.functions.Action

/**
 * Runs on completion, so the bookmark flag is cleared only after the delete succeeds.
 */
class PostFragmentDeleteBookmarkAction(private val post: Post) : Action {
    override fun run() {
        post.isViewerBookmarked = false
    }
}
