package tv.vlive.ui.v2Playback

import tv.vlive.feature.playback.zentemex.PlayerSource

/**
 * Returns a copy with jumpToLive set, leaving every other parameter as given.
 */
private object PrepareParameters : (PlayerSource.Parameters) -> PlayerSource.Parameters {
    override fun invoke(parameters: PlayerSource.Parameters): PlayerSource.Parameters {
        return parameters.copy(jumpToLive = true)
    }
}
