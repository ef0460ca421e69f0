package com.naver.zentemex.analytics.qoe

import com.naver.zentemex.videoadvertise.AdInfo

/** `logTime = timestamp - 광고 요청 경과 시간`으로 맞춘 뒤 AMS API를 기록합니다. */
class AdTimeUpdate(
    private val timestamp: Long,
    private val adInfo: AdInfo
) : (Event) -> Unit {
    override operator fun invoke(event: Event) {
        // Backdates to the ad request. For example, timestamp 10000 with 1500 ms elapsed gives
        // 8500. It is set before amsApi so the call sees this time.
        event.logTime = timestamp - adInfo.elapsedRequestTimeMs
        event.amsApi()
    }
}
