package com.naver.vapp.base.playback.utils

import com.naver.zentemex.MediaStream

/**
 * Orders streams from best to worst: adaptive first, then greater height, then greater bitrate.
 */
class VideoTrackStreamComparator : Comparator<MediaStream> {
    companion object {
        val defaultComparator: Comparator<MediaStream> = VideoTrackStreamComparator()
    }

    private fun getResolutionScore(track: MediaStream): Int {
        return when {
            // Half of Int.MAX_VALUE puts adaptive above every real height, and the subtraction in
            // compare stays clear of overflow.
            track.videoQuality.isAdaptive -> Int.MAX_VALUE / 2
            else -> track.videoQuality.height
        }
    }

    override fun compare(lhs: MediaStream?, rhs: MediaStream?): Int {
        // Null is placed before any stream.
        if (lhs == rhs) return 0
        if (lhs == null) return -1
        if (rhs == null) return 1
        return when (getResolutionScore(rhs) - getResolutionScore(lhs)) {
            0 -> rhs.videoQuality.bitrate - lhs.videoQuality.bitrate
            else -> getResolutionScore(rhs) - getResolutionScore(lhs)
        }
    }
}
