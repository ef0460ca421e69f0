package com.naver.zentemex.analytics.qoe

class PumpingDetectionUpdate(private val value: Float) : (Event) -> Unit {
    /**
     * Truncates toward zero, so 0.9 becomes 0 and -1.5 becomes -1.
     */
    override operator fun invoke(event: Event) = event.audioPumpingDetection(value.toLong())
}
