package com.naver.zentemex.analytics.trackings

/**
 * What a tracking offset is measured in.
 */
enum class TrackingTriggerType {
    /** Content time played (watching time). */
    ELAPSED_TIME
}
