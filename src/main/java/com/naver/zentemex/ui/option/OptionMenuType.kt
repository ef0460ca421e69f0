package com.naver.zentemex.ui.option

enum class OptionMenuType {
    VIDEO_QUALITY,
    PLAYBACK_SPEED,
    SCALE_MODE,
    TEXT_TRACK,
    CANCEL,
}
