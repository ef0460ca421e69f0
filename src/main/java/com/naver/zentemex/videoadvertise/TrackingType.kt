package com.naver.zentemex.videoadvertise

enum class TrackingType {
    /**
     * TIME_TRACKING entries are expected to carry a trackingMs value.
     */
    TIME_TRACKING, EVENT_TRACKING
}
