package com.naver.zentemex.analytics.trackings

/**
 * When a tracking url is called; names match the upper-cased event names of the play info.
 */
enum class TrackingEventType {
    NONE,
    IMPRESSION,
    START,
    PROGRESS,
    PERCENTILE,
    REPETITION,
    COMPLETED,
    ERROR
}
