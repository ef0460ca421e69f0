package com.naver.zentemex.analytics

/**
 * How playback was started: by the user or automatically (QoE sends autoPlay for AUTO).
 */
enum class PlayAction {
    USER,
    AUTO
}
