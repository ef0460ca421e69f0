package com.naver.zentemex.api.playinfo.dash

/**
 * indexRange is kept as unparsed text. Only indexRangeExact has a default, so every other field
 * must be passed explicitly.
 */
data class SegmentBase(
        val initialization: SegmentURL?,
        val timeScale: Int,
        val presentationTimeOffset: Long?,
        val indexRange: String?,
        val indexRangeExact: Boolean = false,
        val availabilityTimeOffset: Double?,
        val availabilityTimeComplete: Boolean?
)
