package com.naver.zentemex.player.quality

import com.naver.zentemex.MediaStreamProtocol

data class TrackGroup<T : Track>(
        val id: String,
        val tracks: List<T>,
        val isAvMixed: Boolean = false,
        val isLowLatency: Boolean = false,
        val protocol: MediaStreamProtocol = MediaStreamProtocol.UNKNOWN
) {
    /**
     * Worked out once at construction; tracks is a val, so size stays fixed.
     */
    val size = tracks.size
    val isEmpty = size == 0
    val isNotEmpty = size > 0
    /** The tracks and the id under the names the selectors read them by. */
    val trackList: List<T> get() = tracks
    val trackGroupId: String get() = id
    /**
     * Returns null for a position out of range instead of throwing.
     */
    fun getTrack(position: Int): T? = tracks.getOrNull(position)
}
