package com.naver.zentemex.api.playinfo.dash

/**
 * start and length have no defaults and must always be given; baseUrl may be left null.
 */
data class SegmentURL(
        val baseUrl: String? = null,
        val start: Long,
        val length: Long
)
