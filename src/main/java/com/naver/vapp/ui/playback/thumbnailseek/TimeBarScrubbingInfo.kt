package com.naver.vapp.ui.playback.thumbnailseek

import kotlin.math.abs

/**
 * Seek 중인 모든 상태를 저장하는 객체.
 */
data class TimeBarScrubbingInfo(
    var timeBarLeft: Int = 0,
    var timeBarRight: Int = 0,
    var seekingTime: Long = 0,
    var maxDuration: Long = 0,
    var seekStartTime: Long = 0
) {

    /**
     * Distance regardless of direction, e.g. start 10000, seeking 40000, max 60000 gives 50.
     */
    val progressPercent: Int
        get() = (abs(seekingTime - seekStartTime).toFloat() / maxDuration * 100).toInt()

    val width: Int
        get() = this.timeBarRight - this.timeBarLeft

    /**
     * Signed and truncated toward zero, so -1500 ms gives -1.
     */
    val seekOffsetSeconds: Int
        get() = ((this.seekingTime - this.seekStartTime) / 1000).toInt()
}
