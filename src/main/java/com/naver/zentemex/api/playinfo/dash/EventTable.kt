package com.naver.zentemex.api.playinfo.dash

/**
 * Event 테이블 항목
 *
 * @param mediaTime Event가 발생된 MediaTime
 * @param eventId Event ID
 */
data class EventTable internal constructor(
    val mediaTime: Long,
    val eventId: String? = null
)
