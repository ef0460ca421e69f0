package com.naver.zentemex.analytics

import com.naver.zentemex.player.audio.AudioNormalizeParams

/**
 * Captures the normalizer mode and target loudness at configuration time, so every listener sees
 * the same pair.
 */
class ConcatenatedAnalyticsOnNormalizerConfigured1(
    private val mode: AudioNormalizeParams.Mode,
    private val targetLoudness: Float
) : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet): Unit =
        listener.onNormalizerConfigured(
            snapshot,
            mode,
            targetLoudness
        )
}
