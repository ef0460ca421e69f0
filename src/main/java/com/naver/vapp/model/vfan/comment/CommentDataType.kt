package com.naver.vapp.model.vfan.comment

/**
 * Three kinds of comment data: POST, SCHEDULE and COMMENT.
 */
enum class CommentDataType {
    POST,
    SCHEDULE,
    COMMENT;
}
