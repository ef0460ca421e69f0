package com.naver.zentemex.videoadvertise.player

import java.util.Arrays

/**
 * 플레이어의 재생 진행 상황: 현재 시간, 버퍼링된 시간, 전체 길이.
 */
data class VideoProgressUpdate(
    val currentTime: Long,
    val bufferedTime: Long,
    val duration: Long
) {
    companion object {
        /**
         * Placeholder meaning no progress is known yet; all three fields are -1.
         */
        val UNSET = VideoProgressUpdate(-1L, -1L, -1L)
    }

    // bufferedTime은 비교하지 않는다
    override fun equals(obj: Any?): Boolean {
        // bufferedTime is left out, so two updates that differ only in buffered time compare
        // equal. hashCode hashes the same two fields to stay consistent with this.
        return when {
            this === obj -> true
            // The exact class is compared rather than using an instance check, so only another
            // VideoProgressUpdate can ever be equal.
            obj == null || VideoProgressUpdate::class.java != obj.javaClass -> false
            else -> {
                val other = obj as VideoProgressUpdate
                currentTime == other.currentTime && duration == other.duration
            }
        }
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(
            arrayOf<Any>(
                currentTime,
                duration
            )
        )
    }

    override fun toString(): String {
        return "VideoProgressUpdate [currentTime=$currentTime , bufferedTime=$bufferedTime, duration=$duration]"
    }
}
