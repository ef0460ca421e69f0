package com.naver.vapp.ui.post.base

import com.naver.vapp.model.vfan.post.Post
import io.reactivex.functions.Action

/**
 * Runs on completion, so the post is marked bookmarked only after the add succeeds.
 */
class PostFragmentAddBookmarkAction(private val post: Post) : Action {
    override fun run() {
        post.isViewerBookmarked = true
    }
}
