package com.naver.zentemex.analytics.qoe

class LoudnessUpdate(
    private val integratedLoudness: Float,
    private val loudnessDifference: Float
) : (Event) -> Unit {
    override operator fun invoke(event: Event) {
        // 소수부는 버리고 정수로 기록합니다.
        event.audioOutputIntegratedLoudness(integratedLoudness.toLong())
        // toLong truncates toward zero, so -23.7 becomes -23, and NaN becomes 0.
        event.audioLoudnessDifference(loudnessDifference.toLong())
    }
}
