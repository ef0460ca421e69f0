package com.naver.vapp.ui.post.base

import com.naver.vapp.model.vfan.post.Post

/**
 * Callback that receives the Post whose info was requested.
 */
interface PostInfoEventListener {
    fun onPostInfo(post: Post)
}
