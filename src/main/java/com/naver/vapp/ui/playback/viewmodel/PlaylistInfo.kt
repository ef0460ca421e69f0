package com.naver.vapp.ui.playback.viewmodel

/**
 * All fields default, so PlaylistInfo() gives playlistSeq 0 with no before or after.
 */
data class PlaylistInfo(
    val playlistSeq: Long = 0L,
    val before: String? = null,
    val after: String? = null
)
