package com.naver.vapp.ui.playback.menu

/**
 * selected is immutable, so changing the selection needs a new LatencyBody.
 */
data class LatencyBody(
    val desc: String,
    val subDesc: String,
    val selected: Boolean = false
)
