package com.naver.vapp.ui.playback.menu.playlist

/**
 * Values bound into the playlist header layout; totalCount is a Long while currentPos is an Int.
 */
data class PlaylistMenuHeaderData(
    val title: String,
    val canAutoPlay: Boolean,
    val currentPos: Int,
    val totalCount: Long
)
