package com.naver.gfpsdk.neonplayer.videoadvertise

/**
 * TIME_TRACKING pairs with TrackingInfo.trackingMs as a delay; EVENT_TRACKING fires on a named
 * event.
 */
enum class TrackingType {
    TIME_TRACKING,
    EVENT_TRACKING
}
