package com.naver.zentemex.videoadvertise

data class TrackingInfo @JvmOverloads constructor(
        val eventName: String,
        val trackingUrl: String = "",
        val type: TrackingType = TrackingType.EVENT_TRACKING,
        val trackingMs: Long = -1L
)
