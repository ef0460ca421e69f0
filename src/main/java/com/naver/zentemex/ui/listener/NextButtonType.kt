package com.naver.zentemex.ui.listener

/**
 * Kind of next button that was clicked, passed to onNextButtonClick.
 */
enum class NextButtonType {
    NONE,
    OVERLAY,
    NEXT_VIDEO
}
