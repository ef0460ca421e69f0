package com.naver.zentemex.analytics

/**
 * Size of the player on screen; [qoe] and [pc] are the values the QoE and play-count logs send.
 */
enum class ScreenMode(val qoe: String, val pc: String) {
    NORMAL("NORMAL", "normal"),
    FULL("FULL", "full"),
    POPUP("POPUP", "popup")
}
