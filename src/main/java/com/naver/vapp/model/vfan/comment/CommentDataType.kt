package com.naver.vapp.model.vfan.comment

/**
 * The kinds of comment data: POST, SCHEDULE, COMMENT and VIDEO.
 */
enum class CommentDataType {
    POST,
    SCHEDULE,
    COMMENT,
    VIDEO;
}
