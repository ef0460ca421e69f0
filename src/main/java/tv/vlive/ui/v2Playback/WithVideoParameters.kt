package tv.vlive.ui.v2Playback

import com.naver.vapp.model.v.common.VideoModel
import tv.vlive.feature.playback.zentemex.PlayerSource

/**
 * Attaches the given video model to a copy of the parameters; nothing else changes.
 */
private class WithVideoParameters(private val video: VideoModel) : (PlayerSource.Parameters) -> PlayerSource.Parameters {
    override fun invoke(parameters: PlayerSource.Parameters): PlayerSource.Parameters {
        return parameters.copy(video = video)
    }
}
