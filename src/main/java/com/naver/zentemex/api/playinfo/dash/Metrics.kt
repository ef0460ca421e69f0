package com.naver.zentemex.api.playinfo.dash

/**
 * Reporting descriptor, optional range and metrics string for one metrics entry.
 */
data class Metrics(
    val reporting: Descriptor,
    val range: Range?,
    val metrics: String
)
