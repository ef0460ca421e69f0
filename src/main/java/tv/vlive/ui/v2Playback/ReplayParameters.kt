package tv.vlive.ui.v2Playback

import tv.vlive.feature.playback.zentemex.PlayerSource

/**
 * Replay restarts from position zero and marks the parameters as a replay.
 */
private object ReplayParameters : (PlayerSource.Parameters) -> PlayerSource.Parameters {
    override fun invoke(parameters: PlayerSource.Parameters): PlayerSource.Parameters {
        return parameters.copy(positionMs = 0L, replay = true)
    }
}
