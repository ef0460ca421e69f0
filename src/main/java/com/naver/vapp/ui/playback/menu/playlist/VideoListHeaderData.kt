package com.naver.vapp.ui.playback.menu.playlist

/**
 * Used as the header's data-binding variable.
 */
data class VideoListHeaderData(
    val canAutoPlay: Boolean
)
