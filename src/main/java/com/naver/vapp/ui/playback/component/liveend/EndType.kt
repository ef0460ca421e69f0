package com.naver.vapp.ui.playback.component.liveend

/**
 * Kinds of live broadcast an ended-live overlay can describe; NONE means no live kind applies.
 */
enum class EndType {
    CELEB_LIVE, VLIVE_PLUS_LIVE, CHANNEL_PLUS_LIVE, NONE
}
