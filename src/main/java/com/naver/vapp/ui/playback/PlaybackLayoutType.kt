package com.naver.vapp.ui.playback

/**
 * MINI is the minimized layout; the other two follow the maximized orientation.
 */
enum class PlaybackLayoutType {
    MINI, PORTRAIT, LANDSCAPE
}
