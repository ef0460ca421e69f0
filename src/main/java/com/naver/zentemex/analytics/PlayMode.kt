package com.naver.zentemex.analytics

/**
 * How the player is being watched; [qoe] and [pc] are the values the QoE and play-count logs send.
 */
enum class PlayMode(val qoe: String, val pc: String) {
    NORMAL("NORMAL", "normal"),
    PIP("PIP", "pip"),
    BG("BG", "bg"),
    CAST("CAST", "cast")
}
