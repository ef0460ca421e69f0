package com.naver.zentemex.video

/**
 * Output layout choices for the rendered video.
 */
enum class DisplayMode {
    NORMAL,
    VR
}
