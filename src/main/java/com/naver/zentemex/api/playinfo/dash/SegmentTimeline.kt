package com.naver.zentemex.api.playinfo.dash

/**
 * elements may be null as well as empty, so readers must check both cases.
 */
data class SegmentTimeline(
        val elements: List<SegmentTimelineElement>? = null
)
