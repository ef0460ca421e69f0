package com.naver.zentemex.analytics

/**
 * Page the player sits in; [pc] is the value the play-count logs send.
 */
enum class ViewMode(val pc: String) {
    FEED("feed"),
    END("end")
}
