package com.naver.vapp.ui.playback

import com.naver.vapp.model.common.IVideo
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource

class VideoModelSourceParameters(
    private val model: IVideoModel<IVideo>
) : (PlayerSource.Parameters<IVideo>) -> PlayerSource.Parameters<IVideo> {

    override fun invoke(parameters: PlayerSource.Parameters<IVideo>): PlayerSource.Parameters<IVideo> {
        // Replaces only the video with the given model, keeping other parameters.
        return parameters.copy(video = model)
    }
}
