package com.naver.zentemex.api.playinfo.dash

/**
 * 이벤트 목록과 그 스킴 정보, timescale 을 담는다.
 */
data class EventStream(
        val events: List<Pair<Long, EventMessage>>? = null,
        val schemeIdUri: String? = null,
        val value: String? = null,
        val timescale: Long = 0L
)
