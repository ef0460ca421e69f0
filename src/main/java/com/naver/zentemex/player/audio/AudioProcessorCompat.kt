package com.naver.zentemex.player.audio

import com.google.android.exoplayer2.audio.AudioProcessor
import com.naver.zentemex.player.AnalyticsEvent
import com.naver.zentemex.player.PlayerEvent

/**
 * 내부 Base [AudioProcessor] 를 [ZenteMex]에서 사용할 수 있도록 확장한
 * 음향 처리 프로세서입니다.
 *
 */
interface AudioProcessorCompat : AudioProcessor {

    /**
     * Null carries no effects; each implementation decides how to treat it.
     */
    fun setEffectParams(audioEffectParams: Set<AudioEffectParams>?)

    /**
     * 재생 속도와 피치를 전달합니다. 기본 구현은 아무 것도 하지 않습니다.
     */
    fun setSpeedPitch(speed: Float, pitch: Float) {}

    var playerEventListener: ((PlayerEvent) -> Unit)?
    var analyticsEventListener : ((AnalyticsEvent) -> Unit)?

    interface Factory {
        // Receives the initial effect set, which may be null.
        fun create(audioEffectParams: Set<AudioEffectParams>?): AudioProcessorCompat
    }
}
