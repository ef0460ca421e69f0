package com.naver.zentemex.metadata

import android.graphics.PointF

/** How a meta event's time is given (see parseEventTime and containsTime). */
enum class MetaEventMethod {
    POINT,
    RANGE,
    PERIODIC,
    TIME_TABLE
}

/**
 * When a meta event is shown. For PERIODIC, [startTime] is the interval and [duration] the
 * exposure; for TIME_TABLE the entries of [timeTable] are matched.
 */
data class MetaEventTime(
    val method: MetaEventMethod,
    val startTime: Long,
    val duration: Long,
    val timeTable: List<MetaEventTime> = emptyList()
)

/** An area of the video that a meta event draws on. */
data class MetaEventRegion(
    val position: PointF,
    val rotation: Int,
    val size: PointF,
    val originalSize: PointF,
    val pivot: PointF,
    val bgColor: Int,
    val alpha: Float,
    val customData: String?
)

/**
 * One event of a meta component; [type] is its time criteria ("mediaTime" or "watchTime").
 */
data class MetaEvent(
    val eventId: String,
    val type: String,
    val time: MetaEventTime,
    val customData: String?,
    val regions: List<MetaEventRegion>
)

/** A component of the meta platform with its events. */
data class MetaComponent(
    val componentId: String,
    val componentType: String,
    val serviceId: String,
    val version: String,
    val visible: Boolean,
    val customData: String?,
    val events: List<MetaEvent>
)
