package com.peldatia.vfan.feature.board.mediaviewer.video

import androidx.databinding.ObservableBoolean

data class VideoTrackInfo(
        var resolution: VideoResolution,
        var selected: ObservableBoolean
) {

    companion object {
        private const val FULL_HD_MARKER = "1080"
    }

    fun getUpperResolutionName(): String = resolution.getName().toUpperCase()

    /**
     * Any name containing "1080" counts as Full HD, for example "1080p".
     */
    fun isFullHd(): Boolean = resolution.getName().contains(FULL_HD_MARKER)
}
