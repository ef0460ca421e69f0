package com.naver.vapp.ui.playback.menu.playlist

/**
 * Space sizes for the playlist: width applies in landscape, height in portrait.
 */
class PlaylistEmptySpaceItemData(
    val widthForLandscape: Float, val heightForPortrait: Float
)
