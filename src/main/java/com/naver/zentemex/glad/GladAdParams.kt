package com.naver.zentemex.glad

import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.VideoAdScheduleParam

/**
 * With adScheduleId and scheduleParam both null, GladAdLoader uses the unscheduled loader.
 */
data class GladAdParams(
    val param: AdParam,
    val adScheduleId: String? = null,
    val preAd: Boolean = true,
    val midAd: Boolean = true,
    val postAd: Boolean = true,
    val noticeDurationMs: Long = 0L,
    val scheduleParam: VideoAdScheduleParam? = null,
    val userParams: Map<String, String> = emptyMap()
)
