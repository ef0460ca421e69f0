package tv.vlive.ui.v2Playback

import tv.vlive.feature.playback.zentemex.PlayerSource

/**
 * Adaptive streaming follows the source: on unless offline. Low latency and background audio
 * always off.
 */
private class NonOfflineParameters(private val source: PlayerSource) : (PlayerSource.Parameters) -> PlayerSource.Parameters {
    override fun invoke(parameters: PlayerSource.Parameters): PlayerSource.Parameters {
        return parameters.copy(adaptive = !source.isOffline, lowLatency = false,
                backgroundAudio = false)
    }
}
