package com.naver.vapp.ui.playback.widget

/**
 * Stages of a scale gesture that listeners can tell apart.
 */
enum class ScaleEventType {
    ON_SCALE, FINISH_SCALE, ON_SCALE_UPDATE
}
