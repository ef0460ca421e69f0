package com.naver.vapp.ui.playback.menu.playlist

/**
 * Header state; currentPos and totalCount are shown as given, with no range check.
 */
data class PlaylistHeaderData(
    val title: String,
    val canAutoPlay: Boolean,
    val currentPos: Int,
    val totalCount: Int
)
