package com.naver.zentemex.player.audio

import android.os.Looper
import com.naver.zentemex.player.AnalyticsEvent
import com.naver.zentemex.player.PlayerEvent

/**
 * {@link ZenteMex} 의 오디오 Processor 체인입니다.
 *
 * @property processors 체인 구성을 위해 사용되는 {@link AudioProcessor AudioProcessor} 들
 */
interface AudioProcessorChain {

    /**
     * One processor per factory, in factory order.
     */
    val processors: Array<AudioProcessorCompat>

    /**
     * Effect parameter updates are delivered on this looper when one is set.
     */
    var looper: Looper?
    fun setEffectParams(audioEffectParams: Set<AudioEffectParams>?)

    var playerEventListener: ((PlayerEvent) -> Unit)?
    var analyticsEventListener: ((AnalyticsEvent) -> Unit)?
}
