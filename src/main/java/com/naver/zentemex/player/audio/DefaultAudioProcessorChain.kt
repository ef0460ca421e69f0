package com.naver.zentemex.player.audio

import android.os.Handler
import android.os.Looper
import com.naver.zentemex.player.AnalyticsEvent
import com.naver.zentemex.player.PlayerEvent

/**
 * [AudioProcessorChain] 의 기본 구현입니다.
 */
internal class DefaultAudioProcessorChain(
    factories: Array<AudioProcessorCompat.Factory>,
    audioEffectParams: Set<AudioEffectParams>?
)
    : AudioProcessorChain {

    override val processors: Array<AudioProcessorCompat> = factories
        .map { it.create(audioEffectParams) }.toTypedArray()

    /**
     * Rebuilt only when the looper actually changes; null looper means no handler.
     */
    private var handler: Handler? = null
    override var looper: Looper? = null
        set(value) {
            if (value != field) {
                field = value
                handler = value?.let { Handler(it) }
            }
        }

    override var playerEventListener: ((PlayerEvent) -> Unit)? = null
        set(value) {
            // Skipping an identical listener avoids reassigning it on every processor.
            if (field == value) return

            field = value
            processors.forEach {
                it.playerEventListener = value
            }
        }
    override var analyticsEventListener: ((AnalyticsEvent) -> Unit)? = null
        set(value) {
            if (field == value) return
            field = value
            processors.forEach {
                it.analyticsEventListener = value
            }
        }

    override fun setEffectParams(audioEffectParams: Set<AudioEffectParams>?) {
        // On the chain's looper, or when both are null, parameters apply synchronously.
        if (Looper.myLooper() == looper) {
            applyEffectParams(audioEffectParams)
        } else {
            // Without a handler the post is impossible, so parameters are applied on the calling
            // thread.
            handler?.post {
                applyEffectParams(audioEffectParams)
            } ?: applyEffectParams(audioEffectParams)
        }
    }

    private fun applyEffectParams(audioEffectParams: Set<AudioEffectParams>?) {
        processors.forEach {
            it.setEffectParams(audioEffectParams)
        }
    }
}
