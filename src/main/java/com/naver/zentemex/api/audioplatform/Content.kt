package com.naver.zentemex.api.audioplatform

/**
 * contentsId and position are nullable, so callers must handle absent values.
 */
data class Content(
    val contentsId: String?,
    val position: Double?,
    val timestamp: Long,
    val isComplete: Boolean
)
