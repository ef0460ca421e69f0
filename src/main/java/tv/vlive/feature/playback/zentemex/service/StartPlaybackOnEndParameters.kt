package tv.vlive.feature.playback.zentemex.service

import tv.vlive.feature.playback.zentemex.PlayerSource

/**
 * Copies the offline flag from the source and turns off ads, leaving other parameters unchanged.
 */
class StartPlaybackOnEndParameters(
        private val source: PlayerSource
): (PlayerSource.Parameters) -> PlayerSource.Parameters {
    override fun invoke(parameters: PlayerSource.Parameters) = parameters.copy(
            offline = source.isOffline,
            ad = false
    )
}
