package com.naver.vapp.ui.post.base

import com.naver.vapp.model.vfan.post.Post

/**
 * Receives the action picked from a post's menu; every method gets the same post the menu was
 * built for.
 */
interface PostMenuCallback {

    fun onEdit(post: Post)
    fun onDoNotice(post: Post)
    fun onCancelNotice(post: Post)
    fun onChangeBoard(post: Post)
    fun onLink(post: Post)
    fun onShare(post: Post)
    fun onBookmark(post: Post)
    fun onCancelBookmark(post: Post)
    fun onReport(post: Post)
    fun onDelete(post: Post)
    fun onVideoMoment(post: Post)
}
