package com.naver.vapp.ui.playback.menu

/**
 * An empty subDescription means the row shows only the description line.
 */
data class CaptionData(
    val description: String,
    val subDescription: String = ""
)
