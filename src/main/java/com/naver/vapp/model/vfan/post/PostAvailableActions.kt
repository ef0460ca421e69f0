package com.naver.vapp.model.vfan.post

/**
 * Moshi matches these constant names against JSON strings, so renaming one changes which input is
 * accepted.
 */
enum class PostAvailableActions {
    READ_POST,
    MODIFY_POST,
    DELETE_POST,
    REPORT_POST,
    PIN_NOTICE_POST,
    JOIN_EVENT,
    MOVE_POST_TO_ANOTHER_BOARD,
    MOVE_OFFICIAL_POST_TO_ANOTHER_BOARD,
    MODIFY_SHARED_BOARD,
    BOOKMARK,
    SHOW_VIDEO_MOMENT,
}
