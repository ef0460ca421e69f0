package com.naver.vapp.ui.playback.menu.playlist

/**
 * Values bound into the video list header layout.
 */
data class VideoListMenuHeaderData(
    val canAutoPlay: Boolean
)
