package com.naver.zentemex.multiview

/**
 * Receives the release time of a frame and the track id taking effect on it.
 */
interface MultiViewFrameMetadataListener {
    fun onMetadataReceived(releaseTimeNs: Long, trackId: String)
}
