package com.naver.gfpsdk.neonplayer.videoadvertise.player

import java.util.Arrays

/**
 * Represents video progress updates passed from the SDK to the application during ad playback.
 */
data class VideoProgressUpdate(
    val currentTime: Long,
    val bufferedTime: Long,
    val duration: Long
) {

    // Buffered time is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so an instance of any other class is never equal.
        if (other == null || VideoProgressUpdate::class.java != other.javaClass) return false
        other as VideoProgressUpdate
        return currentTime == other.currentTime && duration == other.duration
    }

    override fun hashCode(): Int {
        // Hashes only currentTime and duration to match equals. For example, (5, 0, 30) and (5, 9,
        // 30) are equal and share a hash.
        return Arrays.hashCode(arrayOf(currentTime, duration))
    }

    override fun toString(): String {
        return "VideoProgressUpdate [currentTime=$currentTime , bufferedTime=$bufferedTime, duration=$duration]"
    }

    /**
     * VIDEO_TIME_NOT_READY sets every field to -1, so it equals any update whose currentTime and
     * duration are both -1.
     */
    companion object {
        /**
         * Represents the [VideoProgressUpdate] object to signal that the video is not ready.
         */
        val VIDEO_TIME_NOT_READY = VideoProgressUpdate(-1, -1, -1)
    }
}
