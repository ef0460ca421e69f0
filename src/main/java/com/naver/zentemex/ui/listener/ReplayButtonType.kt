package com.naver.zentemex.ui.listener

/**
 * Kind of replay button that was clicked, passed to onReplayButtonClick.
 */
enum class ReplayButtonType {
    REPLAY,
    NEXT_VIDEO,
    ERROR,
    NONE
}
