package com.naver.vapp.ui.playback.component.info.item.playlist

import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.model.VideoList

data class PlaylistAutoPlaySwitchItemData(
    val video: IVideoModel<*>,
    val isPlaylistData: Boolean = false,
    val totalCount: Long = 0L,
    val beforeCount: Long = 0L
) {
    // 1-based position of the video, shifted by the items loaded before the list; 0 if not found
    val startIndex: Int
    val videoList: VideoList
    private val hasFirstList: Boolean

    init {
        videoList = VideoList.fromVideoType(video, if (isPlaylistData) 1 else 3) ?: VideoList.empty()

        // Null falls back to -1, so this is true only for a non-empty list of type 1.
        hasFirstList = VideoList.fromVideoType(video, 1)?.size ?: -1 > 0

        startIndex = if (videoList != VideoList.empty()) {
            when (val index = videoList.indexOfFirst { it.videoSeq == video.videoSeq }) {
                -1 -> 0
                else -> {
                    // Example: match at index 2 with beforeCount 10 gives 2 + 1 + 10 = 13.
                    index + 1 + beforeCount.toInt()
                }
            }
        } else {
            0
        }
    }

    /**
     * Needs a non-empty list, and either playlist data or a non-live video without a type-1 list.
     */
    fun canAutoPlay(): Boolean {
        return (isPlaylistData || (!video.isLive && !hasFirstList)) && videoList.size != 0
    }
}
