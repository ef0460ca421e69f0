package com.naver.zentemex.api.playinfo.dash

/**
 * No time unit is stored here; these values have to be read together with a timescale held
 * elsewhere.
 */
data class SegmentTimelineElement(
        val startTime: Long,
        val duration: Long
)
