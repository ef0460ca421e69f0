package com.naver.vapp.ui.post.comment

/**
 * Separates celeb comments from normal ones.
 */
enum class CommentDataType {
    CELEB,
    NORMAL
}
