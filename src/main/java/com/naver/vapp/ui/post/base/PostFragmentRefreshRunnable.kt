package com.naver.vapp.ui.post.base

import com.naver.vapp.model.vfan.post.Post

/**
 * Stores the refreshed post ID as back-stack data under KEY_REFRESH_POST_ID.
 */
class PostFragmentRefreshRunnable(private val post: Post, private val receiver: PostFragmentRefreshReceiver) : Runnable {
    override fun run() {
        receiver.fragment.setBackStackData("KEY_REFRESH_POST_ID", post.postId, false)
    }
}
