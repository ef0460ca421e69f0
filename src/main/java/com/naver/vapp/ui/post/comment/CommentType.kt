package com.naver.vapp.ui.post.comment

/**
 * Kind of item the comments belong to.
 */
enum class CommentType {
    POST, SCHEDULE
}
