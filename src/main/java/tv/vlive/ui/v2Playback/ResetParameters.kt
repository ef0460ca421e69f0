package tv.vlive.ui.v2Playback

import tv.vlive.feature.playback.zentemex.PlayerSource

/**
 * Returns a copy with showOriginal cleared; other parameter fields pass through unchanged.
 */
private object ResetParameters : (PlayerSource.Parameters) -> PlayerSource.Parameters {
    override fun invoke(parameters: PlayerSource.Parameters): PlayerSource.Parameters {
        return parameters.copy(showOriginal = false)
    }
}
