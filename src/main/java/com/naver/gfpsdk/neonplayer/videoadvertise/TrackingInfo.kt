package com.naver.gfpsdk.neonplayer.videoadvertise

/**
 * The closure of [TrackingInfo] instance means the url which is triggered after predefined period in a session.
 * Then the following properties can be found from the closure
 *
 * @property eventName Event key such as 'firstQuartile' 'complete' etc
 * @property trackingUrl Tracking url for the given event
 * @property type Event trigger type
 * @property trackingMs Delayed trigger milliseconds
 */
data class TrackingInfo(
    val eventName: String,
    val trackingUrl: String = "",
    val type: TrackingType = TrackingType.EVENT_TRACKING,
    val trackingMs: Long = -1L
)
