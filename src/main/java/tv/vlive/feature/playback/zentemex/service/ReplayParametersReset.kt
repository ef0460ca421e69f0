package tv.vlive.feature.playback.zentemex.service

import tv.vlive.feature.playback.zentemex.PlayerSource

/**
 * Resets the position to zero and forces replay, keeping every other field.
 */
object ReplayParametersReset : (PlayerSource.Parameters) -> PlayerSource.Parameters {
    override fun invoke(parameters: PlayerSource.Parameters) = parameters.copy(
        postionMsec = 0,
        historyJustExpired = false,
        forcedReplay = true
    )
}
