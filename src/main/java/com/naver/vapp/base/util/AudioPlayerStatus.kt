package com.naver.vapp.base.util

/**
 * Order matters only if callers compare ordinals; no ordering rule is enforced here.
 */
enum class AudioPlayerStatus {
    PLAY, PLAYING, PAUSE, STOP, END, ERROR
}
