package com.naver.vapp.model.message

/**
 * Each constant corresponds to one kind of author: the post's author or the comment's author.
 */
enum class ReceiverType {
    POST_AUTHOR,
    COMMENT_AUTHOR
}
