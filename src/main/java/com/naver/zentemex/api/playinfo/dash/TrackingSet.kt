package com.naver.zentemex.api.playinfo.dash

/**
 * trackings may be null when the payload omits them.
 */
data class TrackingSet(
        val tid: String,
        val trackings: List<Tracking>?
)
